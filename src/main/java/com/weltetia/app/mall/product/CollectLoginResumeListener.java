/*
 * One-shot resume listener: on the activity's next resume it unregisters itself and runs the
 * callback only if a user is logged in.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.MyActivity;

/**
 * 登陆响应监听
 */
class CollectLoginResumeListener implements MyActivity.ResumeListener {
	final ProductDetailActivity activity;
	private final Runnable callback;

	CollectLoginResumeListener(final ProductDetailActivity activity, final Runnable callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public void onResume() {
		// Removed before the login check, so the callback can never fire on a later resume.
		activity.removeResumeListener(this);
		if (LoginUser.isLoggedIn()) {
			callback.run();
		}
	}
}
