/*
 * Opens FeedbackActivity when clicked, using the more screen both as the Intent context and to
 * start it.
 */
package com.weltetia.app.mall.more;

import android.content.Intent;
import android.view.View;

final class OpenFeedbackClickListener implements View.OnClickListener {
	final MoreActivity activity;
	OpenFeedbackClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, FeedbackActivity.class));
	}
}
