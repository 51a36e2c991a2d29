/*
 * Prepares the login-failed alert on the login screen and posts a ShowDialogRunnable to display
 * it; the OK button is handled by FailureOkClickListener.
 */
package com.weltetia.app.mall.login;

import android.app.AlertDialog;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class LoginFailedRunnable implements Runnable {
	
	final LoginActivity activity;
	
	private final String message;
	
	LoginFailedRunnable(LoginActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}
	public void run() {
		try {
			// Puts the remember checkbox back to the state last recorded in rememberChecked.
			activity.rememberBox.setChecked(activity.rememberChecked);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.login_failed_title);
			// Only an exact empty string falls back to the login_failed_message resource; any
			// other text is shown as given.
			if ("".equals(message)) {
				builder.setMessage(R.string.login_failed_message);
			} else {
				builder.setMessage(message);
			}
			builder.setPositiveButton(R.string.ok, 
					new FailureOkClickListener(this));
			activity.post(new ShowDialogRunnable(this, builder));
		} catch (Exception e) {
			e.printStackTrace();
			if (Log.D) {
				Log.d("Login Error", "Error Message:" + e.getMessage());
			}
		}
	}	
}
