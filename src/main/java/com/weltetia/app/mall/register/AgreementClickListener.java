/*
 * Starts WebActivity with the register agreement page address in the url extra, using the activity
 * this listener was built with.
 */
package com.weltetia.app.mall.register;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.WebActivity;

/**
 * Opens the user agreement page.
 */
class AgreementClickListener implements View.OnClickListener {

	final QuickRegisterActivity activity;

	AgreementClickListener(QuickRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("url", "http://m.mall.example/help/app/register_agreement.html");
		activity.startActivity(intent);
	}
}
