/*
 * Click handler that sends a logged-out user to the login screen, flagged as a single instance,
 * and sends a logged-in user on to the order-filling screen.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.login.LoginUser;

class LoginGateClickListener implements View.OnClickListener {
	final EmptyEasyAddrRunnable host;
	LoginGateClickListener(EmptyEasyAddrRunnable runnable) {
		host = runnable;
	}
	@Override
	public void onClick(View arg0) {
		Intent intent;
		if (!LoginUser.isLoggedIn()) {
			intent = new Intent(host.activity, LoginActivity.class);
			intent.putExtra("com.360buy:singleInstanceFlag", true);
			host.activity.startSingleActivityInFrame(intent);
		} else {
			// Before the order form opens, the shared EasyBuyState flags are reset: isPaying is
			// set to false and codEnabled to true.
			EasyBuyState.isPaying = false;
			EasyBuyState.codEnabled = true;
			intent = new Intent(host.activity, FillOrderActivity.class);
			host.activity.startTaskActivityInFrame(intent);
		}
	}

}
