/*
 * Shows the request result alert with the response message and an OK button whose
 * ResultClickListener acts on the resolved success flag.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;

import com.weltetia.app.stmall.R;

class ResultDialogRunnable implements Runnable {
    ResultDialogRunnable(CancelOrderListener that,AlertDialog.Builder builder,String info,Boolean success){
        this.owner = that;
        this.builder = builder;
        this.message = info;
        this.success = success;
    }
    final CancelOrderListener owner;
    private final AlertDialog.Builder builder;
    private final String message;
    private final Boolean success;
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        // The builder is shared with ErrorDialogRunnable, so setting the message and button here
        // replaces any earlier ones.
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new ResultClickListener(this, success));
        builder.show();
    }

}
