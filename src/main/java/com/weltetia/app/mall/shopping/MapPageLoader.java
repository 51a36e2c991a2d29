/*
 * Runnable that loads the bundled map.htm asset page into the WebView it was built with, so the
 * load can be posted and run later.
 */
package com.weltetia.app.mall.shopping;

import android.webkit.WebView;

class MapPageLoader implements Runnable {
	final MapToggleListener	parent;

	private final WebView	webView;

	MapPageLoader(MapToggleListener maptogglelistener, WebView webview) {
		parent = maptogglelistener;
		webView = webview;
	}

	public void run() {
		webView.loadUrl("file:///android_asset/map.htm");
	}
}
