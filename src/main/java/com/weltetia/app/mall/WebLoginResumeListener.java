/*
 * Fires once on the WebActivity's next resume after a login step. It unregisters itself first so
 * later resumes do not repeat it. It then handles the saved uri if the user is now logged in, or
 * else clears isHandlingUrl so another link can be handled.
 */
package com.weltetia.app.mall;

import android.net.Uri;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;

/**
 * 当返回登录ACTIVITY时，处理uri 为login时的处理函数.
 */
class WebLoginResumeListener implements MyActivity.ResumeListener {
	final WebActivity activity;
	private final Uri uri;

	WebLoginResumeListener(final WebActivity activity, final Uri uri) {
		this.activity = activity;
		this.uri = uri;
	}

	@Override
	public void onResume() {
		if (Log.D) {
			Log.d("WebActivity", "loginCallback() onResume() -->> ");
		}
		// 移除
		activity.removeResumeListener(this);
		// 检测是否登录
		if (!LoginUser.isLoggedIn()) {
			if (Log.D) {
				Log.d("WebActivity", "loginCallback() no login -->> ");
			}
			activity.isHandlingUrl = false;
		} else {
			activity.handleUri(uri);
		}

	}

}
