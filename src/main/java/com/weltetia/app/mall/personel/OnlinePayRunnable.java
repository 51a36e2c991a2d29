/*
 * Shows the action button with the online-pay label. PayButtonClickListener compares against that
 * label to send clicks to onPayOnline.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

import com.weltetia.app.stmall.R;

class OnlinePayRunnable implements Runnable {
    OnlinePayRunnable(OrderInfoListener that){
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
        owner.activity.actionButton.setText(R.string.online_pay);
    }

}
