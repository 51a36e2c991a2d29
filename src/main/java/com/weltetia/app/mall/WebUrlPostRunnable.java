/*
 * Loads the converted URL into the WebActivity's WebView, then clears isHandlingUrl so the next
 * link can be handled.
 */
package com.weltetia.app.mall;

class WebUrlPostRunnable implements Runnable {
	final WebBrowserUrlListener listener;
	private final String url;

	WebUrlPostRunnable(final WebBrowserUrlListener listener, final String url) {
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void run() {
		listener.activity.webView.loadUrl(url);
		listener.activity.isHandlingUrl = false;
	}
}
