/*
 * Shows a web page whose URL arrives in the intent extra under PromoConfig.KEY_NONAME. The value
 * "local" closes the activity at once. Any other value is loaded into a WebView that has
 * JavaScript and zoom turned on and uses NonameWebViewClient.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.util.PromoConfig;
import com.weltetia.app.stuan.ui.StuanTitle;

/**
 * 无名模块网页Activity
 */
public class StNonameActivity extends Activity {
	
	private void configureWebView(WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
	}

	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that it applies to the window being created.
		setTheme(R.style.MyAppTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stuan_noname_activity);
		StuanTitle title = (StuanTitle) findViewById(R.id.stuan_web_title);
		title.setOnTitleClickListener(new NonameTitleListener(this));
		String url = getIntent().getStringExtra(PromoConfig.KEY_NONAME);
		// The extra must be present, because a null url would throw here.
		if (url.equals("local")) {
			finish();
		} else {
			WebView webView = (WebView) findViewById(R.id.show_webview);
			configureWebView(webView);
			webView.loadUrl(url);
			webView.setWebViewClient(new NonameWebViewClient(this));
	   }
	}
}
