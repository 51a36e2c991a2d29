package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.stmall.R;

/**
 * Opens the login screen in the frame with the single-instance flag set, then shows a login-first
 * toast.
 */
class LoginClickListener implements View.OnClickListener {

	final ShoppingCartNewActivity atv;
	
	LoginClickListener(ShoppingCartNewActivity atv) {
		this.atv = atv;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(atv.context, LoginActivity.class);
		intent.putExtra("com.360buy:singleInstanceFlag", true);
		atv.startActivityInFrame(intent);
		atv.showToast(R.string.login_first);
	}

}
