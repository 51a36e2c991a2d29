/*
 * OK-button handler of the login-failed dialog; it closes the dialog that ShowDialogRunnable
 * stored in the activity's dialog field.
 */
package com.weltetia.app.mall.login;

import android.content.DialogInterface;

class FailureOkClickListener implements DialogInterface.OnClickListener {

    final LoginFailedRunnable owner;

    FailureOkClickListener(LoginFailedRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dismiss the dialog
        owner.activity.dialog.dismiss();
    }
}
