/*
 * Sends the user to the login screen. It marks the cart screen to reload on resume and sets the
 * user state flag. It then starts LoginActivity with a boolean extra set to true.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;

import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.login.LoginUser;

/**
 * 跳转登录接口
 *
 */
class LoginRedirectRunnable implements Runnable {

	final FillOrderActivity activity;

	LoginRedirectRunnable(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ShoppingCartNewActivity.reloadOnResume = true;
		LoginUser.setUserStateOff(false);
		Intent loginIntent = new Intent(activity, LoginActivity.class);
		loginIntent.putExtra("com.360buy:singleInstanceFlag", true);
		activity.startActivity(loginIntent);
	}

}
