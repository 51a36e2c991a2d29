/*
 * Dismisses the dialog held in activity.alertDialog rather than the dialog argument, so it relies
 * on SmsErrorDialogRunnable having saved the dialog before any click.
 */
package com.weltetia.app.mall.register;

import android.content.DialogInterface;

class SmsErrorDismissListener implements DialogInterface.OnClickListener {
    
    final SmsErrorDialogRunnable dialogRunnable;
    
    SmsErrorDismissListener(SmsErrorDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogRunnable.activity.alertDialog.dismiss();
    }
}
