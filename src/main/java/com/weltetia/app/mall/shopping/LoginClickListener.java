/*
 * Sends a user who is not logged in to LoginActivity inside the activity's frame and shows a
 * login-first toast.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.stmall.R;

class LoginClickListener implements View.OnClickListener {

	final ShoppingCartNewActivity atv;
	
	LoginClickListener(ShoppingCartNewActivity atv) {
		this.atv = atv;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(atv.context, LoginActivity.class);
		intent.putExtra("com.360buy:singleInstanceFlag", true);
		// 登录回来后重新加载购物车（合并登录用户的购物车）
		atv.addResumeListener(new CartLoginResumeListener(atv, atv::reload));
		// The resume listener is registered before the login screen starts, so it is already in
		// place when the user comes back.
		atv.startActivityInFrame(intent);
		atv.showToast(R.string.login_first);
	}

}
