/*
 * Login button handler that closes the history list and then starts the login request through
 * doLogin.
 */
package com.weltetia.app.mall.login;

import android.view.View;

import com.weltetia.app.mall.utils.Log;

class LoginClickListener implements View.OnClickListener {
	
	final LoginActivity activity;
	
	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View v) {
			if (Log.D) {
				System.out.println("LOG_IN_TAG" + LoginActivity.loginTag);
			}
			// Any exception from hiding the history or logging in is printed and dropped, so a
			// failure in hideHistory also skips doLogin.
			try {
				activity.hideHistory();
				activity.doLogin();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
