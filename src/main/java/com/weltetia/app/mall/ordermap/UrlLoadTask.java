/*
 * Runnable that loads a given url into the order map web view, reached through its handler.
 */
package com.weltetia.app.mall.ordermap;

class UrlLoadTask implements Runnable {
	
	final BrowserUrlHandler listener;
	private final String url;

	UrlLoadTask(BrowserUrlHandler listener, String url){
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void run() {
		listener.orderMapView.webView.loadUrl(url);
	}
}
