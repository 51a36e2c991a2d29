/*
 * WebView client for the pick-site map page. Once a page finishes loading, it calls two JavaScript
 * functions in that page. The first sets the city and province; the second passes the pick-site
 * JSON for the current pickSiteId together with the device SDK level.
 */
package com.weltetia.app.mall.shopping;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weltetia.app.mall.location.CityConfig;

import org.json.JSONException;

class PickSiteWebViewClient extends WebViewClient {
	final SelectPaymentTypeActivity activity;
	private final WebView webView;

	PickSiteWebViewClient(SelectPaymentTypeActivity owner, WebView webview) {
		super();
		activity = owner;
		webView = webview;
	}

	public void onPageFinished(WebView webview, String s) {
		super.onPageFinished(webview, s);
		try {
			// Both URLs are built before either is loaded, so a missing IdProvince in orderParams
			// skips both calls.
			String s1 = "javascript:setCity(" + CityConfig.cityId + "," + activity.orderParams.getString("IdProvince") + ")";
			String s2 = "javascript:setPickSites(" + activity.getPickSitesJson(activity.pickSiteId) + "," + Build.VERSION.SDK_INT + ")";
			webView.loadUrl(s1);
			webView.loadUrl(s2);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}

	public void onReceivedError(WebView webview, int i, String s, String s1) {
		WebView.enablePlatformNotifications();
		super.onReceivedError(webview, i, s, s1);
	}
}
