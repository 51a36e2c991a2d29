/*
 * Title bar actions for a WebActivity. Left just finishes it; right logs a WebView_Close analytics
 * tag, sets result -1 (Activity.RESULT_OK) and finishes.
 */
package com.weltetia.app.mall;

import com.weltetia.app.stuan.ui.StuanTitle;
import com.weltetia.app.stuan.util.AnalyticsHelper;

class WebTitleActionListener implements StuanTitle.TitleBarListener {
	final WebActivity activity;

	WebTitleActionListener(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick() {
		activity.finish();
	}

	@Override
	public void onRightClick() {
		AnalyticsHelper.startWithTag(activity, "WebView_Close");
		activity.setResult(-1);
		activity.finish();
	}
}
