/*
 * Shows the alert for a failed request. It makes the action button clickable again, sets the
 * receive-goods-failed message and adds an OK button that only dismisses.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;

import com.weltetia.app.stmall.R;

class ErrorDialogRunnable implements Runnable {
    ErrorDialogRunnable(CancelOrderListener that,AlertDialog.Builder builder){
        this.owner = that;
        this.builder = builder;
    }
    final CancelOrderListener owner;
    private final AlertDialog.Builder builder;/*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        // The button is re-enabled before the alert appears, so it works again however the alert
        // is closed.
        owner.activity.actionButton.setClickable(true);
        builder.setMessage(R.string.pg_my_order_receive_goods_failed);
        builder.setPositiveButton(R.string.ok, new ErrorDismissListener(this));
        builder.show();
    }

}
