/*
 * Handles the OK button of the auto-login error dialog built by LoginErrorDialogRunnable. It opens
 * LoginActivity from the given activity and then tells the optional LoginCallback that login has
 * completed.
 */
package com.weltetia.app.mall.login;

import android.content.DialogInterface;
import android.content.Intent;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;

class AutoLoginErrorClickListener implements DialogInterface.OnClickListener {

    final LoginErrorDialogRunnable owner;

    private final MyActivity activity;
    private final LoginActivity.LoginCallback callback;

    AutoLoginErrorClickListener(LoginErrorDialogRunnable owner, MyActivity activity, LoginActivity.LoginCallback callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The login screen is requested first and the callback fires afterwards in the same call; with
     * a null callback only the screen is opened.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent in = new Intent(activity, LoginActivity.class);
        activity.startActivity(in);
        if (Log.D) {
            Log.d("Temp", "autoLoginError LoginCompletedNotify() -->> ");
        }
        if (callback != null) {
            callback.onLoginCompleted();
        }
    }
}
