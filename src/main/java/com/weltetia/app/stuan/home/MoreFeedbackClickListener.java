/*
 * Records a MORE_FEEDBACK analytics event and then opens FeedbackActivity, started through the
 * fragment.
 */
package com.weltetia.app.stuan.home;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.more.FeedbackActivity;
import com.weltetia.app.stuan.util.AnalyticsHelper;

class MoreFeedbackClickListener implements View.OnClickListener {
	final StMoreFragment fragment;

	MoreFeedbackClickListener(StMoreFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		// The tag is recorded first, the same order the other More listeners use.
		AnalyticsHelper.startWithTag(fragment.context, "MORE_FEEDBACK");
		Intent intent = new Intent(fragment.context, FeedbackActivity.class);
		fragment.startActivity(intent);
	}
}
