/*
 * A one-shot resume hook. On the activity's next resume it unregisters itself, then runs the
 * stored task only if a user is logged in.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.MyActivity;

class LoginResumeListener implements MyActivity.ResumeListener {
	final PriceReportActivity activity ;
	private final Runnable task;

	LoginResumeListener(PriceReportActivity a, Runnable t) {
	    this.activity = a ;
		this.task = t;
	}

	@Override
	public void onResume() {
		// Unregistering first means the task never runs on a later resume.
		this.activity.removeResumeListener(this);
		if (LoginUser.isLoggedIn()) {
			this.task.run();
		}
	}
}
