package com.weltetia.app.mall;

import com.weltetia.app.mall.utils.CommonUtil;

class WebBrowserUrlListener implements CommonUtil.BrowserUrlListener {
	final WebActivity activity;

	WebBrowserUrlListener(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(final String url) {
		// Hands the url to the activity's post queue, so the WebView load runs there and not
		// inside this callback.
		activity.post(new WebUrlPostRunnable(this, url));
	}
}
