/*
 * Records the activity's url as currentUrl, loads it into the WebView and reports the visit with
 * the params string.
 */
package com.weltetia.app.mall;

import com.weltetia.app.mall.utils.JLogUtil;

class WebUrlLoadRunnable implements Runnable {
	final WebActivity activity;

	WebUrlLoadRunnable(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.currentUrl = activity.url;
		activity.webView.loadUrl(activity.url);
		JLogUtil.onJaVisit(activity.getBaseContext(), activity.url, activity.getParamsString());
	}
}
