/*
 * Loads the address from the url extra into a WebView with JavaScript and geolocation on, and
 * intercepts links that use the app scheme. An intercepted link reaches handleUri only when the
 * page on screen has the same host as the extra. uploadImage opens an image picker, and
 * onActivityResult passes the chosen picture to DiscussImageHelper with the WebView. Other links
 * either wait for the login screen or request a token address through
 * InterfaceActivity.requestPayToken.
 */
package com.weltetia.app.mall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.open.InterfaceActivity;
import com.weltetia.app.mall.personel.DiscussImageHelper;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.URLParamMap;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

/**
 * 内置网页：打开extra "url"。页面中 app://genToken?action=..（及 app://login?action=..，先要求登录）
 * 的链接换取带令牌的地址后再打开；app://uploadImage 选一张图片上传，交回页面。
 */
public class WebActivity extends MyActivity {

	String url;
	String currentUrl;
	/** 正在换取令牌地址时为true，其间不再处理新链接 */
	boolean isHandlingUrl;
	WebView webView;
	StuanTitle titleBar;
	View loadingView;
	View animatedView;
	View animatedBackground;
	View animatedShadow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_webview);
		titleBar = (StuanTitle) findViewById(R.id.webview_title);
		titleBar.setOnTitleClickListener(new WebTitleActionListener(this));
		loadingView = findViewById(R.id.webview_loading);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setGeolocationEnabled(true);
		webView.setWebChromeClient(new WebGeoChromeClient(this));
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String link) {
				Uri uri = Uri.parse(link);
				// Links with any other scheme return false, so the WebView loads them itself.
				if (!"app".equals(uri.getScheme())) {
					return false;
				}
				String page = view.getUrl();
				String host = url == null ? null : Uri.parse(url).getHost();
				// App links are consumed without action unless the page now shown has the extra's
				// host, ignoring case; a null extra, page address or host also drops them.
				if (host == null || page == null || !host.equalsIgnoreCase(Uri.parse(page).getHost())) {
					return true;
				}
				handleUri(uri);
				return true;
			}
		});
		url = getIntent().getStringExtra("url");
		if (Log.D) {
			Log.d("WebActivity", "onCreate() url -->> " + url);
		}
		post(new WebUrlLoadRunnable(this));
	}

	/**
	 * 进度未满时显示加载视图，满时隐藏
	 */
	void updateProgress(int progress) {
		// Progress below 100 posts the runnable that shows the loading view; 100 or more posts the
		// hider.
		post(progress < 100 ? new WebShowViewRunnable(this) : new WebProgressHider(this));
	}

	/** 当前地址的参数，供访问统计 */
	String getParamsString() {
		// Reads the query of the url extra, not of currentUrl; with no extra or no query it
		// returns an empty string.
		String query = url == null ? null : Uri.parse(url).getQuery();
		return query == null ? "" : query;
	}

	/**
	 * app://login 未登录时先打开登录页，回来后再处理；其余以参数action换取令牌地址，其他参数并入该地址
	 */
	void handleUri(Uri uri) {
		// This is checked before the busy flag, so a picker can open while a token request is
		// pending; onActivityResult ignores request code 0.
		if ("uploadImage".equals(uri.getHost())) {
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 0);
			return;
		}
		if (isHandlingUrl && !"login".equals(uri.getHost())) {
			return;
		}
		isHandlingUrl = true;
		// When no one is logged in, the link is kept in a resume listener and the login screen
		// opens, with isHandlingUrl left true.
		if ("login".equals(uri.getHost()) && !LoginUser.isLoggedIn()) {
			addResumeListener(new WebLoginResumeListener(this, uri));
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("com.360buy:singleInstanceFlag", true);
			startActivity(intent);
			return;
		}
		URLParamMap params = new URLParamMap();
		for (String name : uri.getQueryParameterNames()) {
			if (!"action".equals(name)) {
				params.put(name, uri.getQueryParameter(name));
			}
		}
		InterfaceActivity.requestPayToken(uri.getQueryParameter("action"), params, new WebBrowserUrlListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			DiscussImageHelper.upload(this, webView, data.getData());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the page history first; only when no history is left does the activity handle
		// the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
