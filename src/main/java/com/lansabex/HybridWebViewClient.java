/*
 * Passes each finished page load to an optional callback after WebViewClient's own handling; a
 * null callback is ignored.
 */
package com.lansabex;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class HybridWebViewClient extends WebViewClient {
	public HybridWebViewClient(PageFinishCallback callback) {
		this.callback = callback;
	}

	public interface PageFinishCallback {
		public void callback(String url);

	}

	private PageFinishCallback callback;

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (callback != null) {
			callback.callback(url);
		}
	}
}
