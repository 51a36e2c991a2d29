/*
 * WebView client that returns true for every navigation request, so links followed inside the page
 * are not loaded by the WebView.
 */
package com.weltetia.app.mall.product;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlBlockingWebViewClient extends WebViewClient {
	final WebViewLoaderRunnable owner;

	UrlBlockingWebViewClient(final WebViewLoaderRunnable owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		return true;
	}
}
