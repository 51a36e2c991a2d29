/*
 * Builds and shows the error dialog for a failed automatic login on the given activity. Its single
 * button uses AutoLoginErrorClickListener, which opens LoginActivity and notifies the callback.
 * DialogKeyBlockListener swallows key presses, so keys cannot close the dialog.
 */
package com.weltetia.app.mall.login;

import android.app.AlertDialog;

import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

class LoginErrorDialogRunnable implements Runnable {

	private final MyActivity activity;
	private final LoginActivity.LoginCallback callback;

	LoginErrorDialogRunnable(MyActivity activity, LoginActivity.LoginCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

        @Override
        public void run() {
            // Any failure while building or showing the dialog is printed and dropped, so
            // callback.onLoginCompleted is then never reached.
            try {
                // create() is used instead of show() on the builder, so the title, message, button
                // and key listener are all set before dialog.show().
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                dialog.setTitle(R.string.alert_title_error_login);
                dialog.setMessage(activity.getText(R.string.alert_message_error_login));
                dialog.setButton(activity.getText(R.string.ok), new AutoLoginErrorClickListener(this, activity, callback));
                dialog.setOnKeyListener(new DialogKeyBlockListener(this));
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

}
