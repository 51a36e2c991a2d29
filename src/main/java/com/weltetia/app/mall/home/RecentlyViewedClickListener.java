/*
 * Opens HistoryListActivity in the home frame when clicked, with the recently-viewed string as the
 * title extra; no login check is made.
 */
package com.weltetia.app.mall.home;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.more.HistoryListActivity;
import com.weltetia.app.stmall.R;

/** 最近浏览 */
class RecentlyViewedClickListener implements View.OnClickListener {

	final HomeMainActivity activity;
	
	RecentlyViewedClickListener(HomeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HistoryListActivity.class);
		intent.putExtra("title", activity.getString(R.string.content_recently_viewed));
		activity.startActivityInFrame(intent);
	}

}
