package com.weltetia.app.mall.register;

import android.content.Intent;

/**
 * The SMS password was sent: the password step replaces the number step.
 */
class SuccessRunnable implements Runnable {

	final QuickRegisterCallback callback;

	SuccessRunnable(QuickRegisterCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		QuickRegisterActivity activity = callback.activity;
		Intent intent = new Intent(activity, QuickRegisterLoginActivity.class);
		intent.putExtra("mobileNum", activity.phoneNumber);
		intent.putExtra("extra_from_page", activity.fromPage);
		activity.startActivity(intent);
		activity.finish();
	}
}
