/*
 * Shows the action button with the confirm-payment label. PayButtonClickListener matches this same
 * label to call onConfirmPay, so the two must stay in step.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

import com.weltetia.app.stmall.R;

class ConfirmPayRunnable implements Runnable {
    ConfirmPayRunnable(OrderInfoListener that){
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
        owner.activity.actionButton.setText(R.string.pg_my_order_post_paytype_confirm);
    }

}
