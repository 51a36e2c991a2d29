/*
 * Completes a successful login on the login screen. It records whether to remember the user,
 * stores the pin, marks the user signed in and finally calls onLoginFinished.
 */
package com.weltetia.app.mall.login;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONObject;

class LoginSuccessRunnable implements Runnable {
	
	final LoginActivity activity;
	
	private final String pin;
	
	LoginSuccessRunnable(LoginActivity activity, String pin) {
		this.activity = activity;
		this.pin = pin;
	}

	public void run() {
		// When the checkbox exists its state overrides rememberChecked; without it the existing
		// rememberChecked value decides.
		if (activity.rememberBox != null) {
			activity.rememberChecked = activity.rememberBox.isChecked();
		}
		try {
			if (activity.rememberChecked) {
	    		LoginCookies.setRemember(true);
	    		activity.saveRememberedPin();
			} else {
				LoginCookies.resetRemember();
			}
			LoginActivity.storePin(pin);
			EasyBuyState.paymentSelected = true;
			LoginUser.setUserState(EasyBuyState.startPage);
			JSONObject obj = new JSONObject();
			obj.put("pin", pin);
			LoginUser.setUserInfo(obj);
			// 记录登陆成功
			activity.putBooleanToPreference("login", true);
			// This is the last step, so an exception in any earlier step skips it.
			activity.onLoginFinished();
		} catch (Exception e) {
			e.printStackTrace();
			if (Log.D) {
				Log.d("Login Error", "Error Message:" + e.getMessage());
			}
		}
	}    
    
}
