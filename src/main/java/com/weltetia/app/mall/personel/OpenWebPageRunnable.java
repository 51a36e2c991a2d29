/*
 * Opens the URL returned for a security item in a WebActivity. The URL is passed as the "url"
 * extra, and the page starts inside the account-security activity's frame.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;

import com.weltetia.app.mall.WebActivity;

class OpenWebPageRunnable implements Runnable {

	final BrowserUrlCallback callback;
	private final String result;
	
	OpenWebPageRunnable(BrowserUrlCallback callback,String result){
		this.callback = callback;
		this.result = result;
	}
	
	@Override
	public void run() {
		Intent intentweb = new Intent(callback.clickListener.activity,WebActivity.class);
		intentweb.putExtra("url", result);
		callback.clickListener.activity.startActivityInFrame(intentweb);
	}

}
