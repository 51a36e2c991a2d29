/*
 * Launches WebActivity with the given url as an extra, from the host listener's activity, and
 * expects a result under request code 101.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;

import com.weltetia.app.mall.WebActivity;

class OpenUrlRunnable implements Runnable {
	final CompleteOrderBrowserListener host;
	private final String url;

	OpenUrlRunnable(CompleteOrderBrowserListener host, String url) {
		this.host = host;
		this.url = url;
	}

	@Override
	public void run() {
		Intent intent = new Intent(host.activity, WebActivity.class);
		intent.putExtra("url", url);
		host.activity.startActivityForResult(intent, 101);
	}
}
