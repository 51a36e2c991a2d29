/*
 * Shows the action button with the receive-goods label. PayButtonClickListener sends any label
 * other than online-pay or confirm-payment to onReceiveGoods.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

import com.weltetia.app.stmall.R;

class ReceiveGoodsRunnable implements Runnable {
    ReceiveGoodsRunnable(OrderInfoListener that){
        this.owner = that;
    }
    final OrderInfoListener owner;
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        owner.activity.actionButton.setVisibility(View.VISIBLE);
        owner.activity.actionButton.setText(R.string.pg_my_order_receive_goods);
    }

}
