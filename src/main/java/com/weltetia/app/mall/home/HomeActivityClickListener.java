/*
 * Opens the unfinished-order list on click, sending a user who is not logged in to the login
 * screen first.
 */
package com.weltetia.app.mall.home;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.login.LoginUser;

/** 未完成订单 */
class HomeActivityClickListener implements View.OnClickListener {

	final HomeMainActivity activity;
	
	HomeActivityClickListener(HomeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Runnable runnable = new UnfinishedOrderLoginRunnable(this);

		// When logged out, the runnable is handed to runOnResume before the login screen opens in
		// the frame with the singleInstanceFlag extra; when logged in, it runs at once.
		if(!LoginUser.isLoggedIn()) {
			activity.runOnResume(runnable);
			Intent intent = new Intent(this.activity, LoginActivity.class);
			intent.putExtra("com.360buy:singleInstanceFlag", true);
			this.activity.startActivityInFrame(intent);
		}else {
			runnable.run();
		}
	}

}
