/*
 * Plain WebChromeClient with the same progress and title handling as WebGeoChromeClient: progress
 * goes to the web activity, and an empty title is replaced by the app name.
 */
package com.weltetia.app.mall;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

/*package*/ class WebTitleChromeClient extends WebChromeClient {

	final WebActivity activity;
	
	/*package*/ WebTitleChromeClient(WebActivity activity) {
		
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
		// A null title counts as empty here too, so it also falls back to the app name.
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
