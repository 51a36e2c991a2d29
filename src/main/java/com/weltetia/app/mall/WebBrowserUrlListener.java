/*
 * Receives the result of converting a link for a WebActivity and posts the follow-up to it.
 * Success posts a WebUrlPostRunnable that loads the returned URL, while failure only clears
 * isHandlingUrl.
 */
package com.weltetia.app.mall;

import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.HttpGroup;

class WebBrowserUrlListener implements CommonUtil.BrowserUrlListener, HttpGroup.OnErrorListener {
	final WebActivity activity;

	WebBrowserUrlListener(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(final String url) {
		activity.post(new WebUrlPostRunnable(this, url));
	}

	/** 换取失败：页面可以处理下一个链接 */
	@Override
	public void onError(HttpGroup.HttpError error) {
		activity.post(new Runnable() {
			@Override
			public void run() {
				activity.isHandlingUrl = false;
			}
		});
	}
}
