/*
 * Chrome client with geolocation support that passes page-load progress to the web activity and
 * shows the page title in its title bar, using the app name when the title is empty.
 */
package com.weltetia.app.mall;

import android.text.TextUtils;
import android.webkit.WebView;

import com.weltetia.app.mall.utils.GeoWebChromeClient;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

/*package*/ class WebGeoChromeClient extends GeoWebChromeClient {

	final WebActivity activity;
	
	/*package*/ WebGeoChromeClient(WebActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		
		super.onProgressChanged(view, newProgress);
		// Progress is passed on after the base handling, as the 0 to 100 values that WebView
		// reports.
		activity.updateProgress(newProgress);
	}
	
	/**
	 *设置标题
	 */
	@Override
	public void onReceivedTitle(WebView view, String title) {

		if (Log.D) {
			Log.d("WebActivity", "onReceivedTitle() title -->> " + title);
		}
		// TextUtils.isEmpty is true for null as well as "", so both cases show the app name.
		if (!TextUtils.isEmpty(title)) {
			activity.titleBar.setTitleText(title);
		}
		else {
			activity.titleBar.setTitleText(R.string.app_name);
		}
		// The base handling runs only after the title bar has been updated.
		super.onReceivedTitle(view, title);
	}
}
