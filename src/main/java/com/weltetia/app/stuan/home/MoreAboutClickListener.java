/*
 * Records a MORE_ABOUT analytics event, then opens AboutActivity from the fragment's context.
 */
package com.weltetia.app.stuan.home;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.more.AboutActivity;
import com.weltetia.app.stuan.util.AnalyticsHelper;

class MoreAboutClickListener implements View.OnClickListener {
	final StMoreFragment fragment;

	MoreAboutClickListener(StMoreFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		// The tag is recorded before the intent is built, so the event is counted even if starting
		// the activity fails afterwards.
		AnalyticsHelper.startWithTag(fragment.context, "MORE_ABOUT");
		Intent intent = new Intent(fragment.context, AboutActivity.class);
		fragment.startActivity(intent);
	}
}
