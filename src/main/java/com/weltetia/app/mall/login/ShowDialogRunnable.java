/*
 * Shows the login-failed dialog prepared by LoginFailedRunnable and stores it in the activity's
 * dialog field, where FailureOkClickListener finds it to dismiss it.
 */
package com.weltetia.app.mall.login;

import android.app.AlertDialog;

class ShowDialogRunnable implements Runnable {

    final LoginFailedRunnable owner;

    private final AlertDialog.Builder builder;

    ShowDialogRunnable(LoginFailedRunnable owner, AlertDialog.Builder builder) {
        this.owner = owner;
        this.builder = builder;
    }

    @Override
    public void run() {
        owner.activity.dialog = builder.show();
    }
}
