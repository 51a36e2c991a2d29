/*
 * Loads each requested URL into the same WebView itself and returns true, marking the request as
 * handled so the WebView does not process it again.
 */
package com.weltetia.app.stuan.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NonameWebViewClient extends WebViewClient {
	final StNonameActivity activity;

	NonameWebViewClient(StNonameActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
