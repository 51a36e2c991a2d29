/*
 * Shows the cancellation-failed alert on the given builder. It adds an OK button whose listener
 * only dismisses the dialog, sets the cancel-fail title and shows it. Any message already on the
 * builder stays.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;

import com.weltetia.app.stmall.R;

class CancelFailDialog implements Runnable {
    CancelFailDialog(CancelInfoLoadListener that, AlertDialog.Builder builder){
        this.owner = that;
        this.builder = builder;
    }
    final CancelInfoLoadListener owner;
    private final AlertDialog.Builder builder;
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        // The builder holds a single positive button, so running this again replaces the button
        // instead of adding a second one.
        builder.setPositiveButton(R.string.alert_comment_discuss_ok, new CancelFailDismissListener(this));
        builder.setTitle(R.string.check_my_order_detail_cancel_fail);
        builder.show();
    }

}
