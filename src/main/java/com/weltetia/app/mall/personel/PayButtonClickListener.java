/*
 * Sends action-button clicks to an activity method chosen by the button's current label. The label
 * is set by the steps that OrderInfoListener posts.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

import com.weltetia.app.stmall.R;

class PayButtonClickListener implements View.OnClickListener {
    PayButtonClickListener(MyOrderDetailActivity activity){
        this.activity=activity;
    }
    
    final MyOrderDetailActivity activity;
    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View v) {
        // The online-pay and confirm-payment labels are matched against their string resources.
        // Any other label, including the receive-goods one, falls through to onReceiveGoods.
        if (activity.getString(R.string.online_pay).equals(activity.actionButton.getText())) {
            activity.onPayOnline();
        } else if (activity.getString(R.string.pg_my_order_post_paytype_confirm).equals(activity.actionButton.getText())) {
            activity.onConfirmPay();
        } else {
            activity.onReceiveGoods();
        }

    }

}
