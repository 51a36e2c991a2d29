package com.weltetia.app.mall.register;

import android.content.Intent;
import android.view.View;

/**
 * For a number that already has its SMS password: goes straight to the password step.
 */
class ToRegisterClickListener implements View.OnClickListener {

	final QuickRegisterActivity activity;

	ToRegisterClickListener(QuickRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validatePhoneNumber()) {
			Intent intent = new Intent(activity, QuickRegisterLoginActivity.class);
			intent.putExtra("mobileNum", activity.phoneNumber);
			intent.putExtra("extra_from_page", activity.fromPage);
			activity.startActivity(intent);
		}
	}
}
