/*
 * Shows a hybrid page in a WebView that a subclass supplies, along with the plugin key, its
 * default path and the main HTML file name. The constructor sets up the view, registers this
 * object as a JavaScript interface and loads the page. The page is loaded either by URL, or by
 * reading the file, rewriting it with the HTML parser and loading the result as data. Native code
 * answers the page by calling a JavaScript function through a javascript: URL. Every WebView load
 * is posted to the handler's thread.
 */
package com.lansabex;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.lansabex.utils.FileUtil;
import com.lansabex.utils.HtmlParseUtil;

import org.json.JSONObject;

public abstract class AbstractHybridWebViewWrapper {

	private static final String MINE_TYPE = "text/html";
	private static final String ENCODING = "utf-8";
	private static final String JS_INTERFACE_NAME = "HybridInterface";
	private static final String JS_DEAL_DATA_METHOD = "dealNativeData";
	private static final String TAG = "AbstractHybridWebViewWrapper";
	WebView webview;
	protected Activity activity;
	private String htmlUrl;
	/**
	 * Bound to the looper of the thread that builds the wrapper, so every load posted through it
	 * runs on that thread.
	 */
	private Handler handler = new Handler();

	/**
	 * The abstract getters are called here, before any subclass field initializers run, so
	 * overrides must not rely on subclass fields.
	 */
	public AbstractHybridWebViewWrapper(Activity act, HybridWebViewClient.PageFinishCallback pageFinishCallback) {
		activity = act;

		htmlUrl = getHtmlUrl();

		webview = getWebView();
		if (webview == null || act == null) {
			throw new IllegalArgumentException("webview and activity can not be null");
		}

		// Registers the default path under the plugin key before loadHtml looks up the current
		// base directory.
		HybridUtil.getInstance(act.getApplication(), null).putPluginDefaultPath(getCurPluginKey(), getCurPluginDefaultPath());

		webview.getSettings().setDefaultTextEncodingName(ENCODING);

		webview.getSettings().setJavaScriptEnabled(true);
		webview.addJavascriptInterface(this, JS_INTERFACE_NAME);
		webview.setWebViewClient(new HybridWebViewClient(pageFinishCallback));

		// Scroll bars overlay the content inside the padded area
		webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		loadHtml();
	}

	private void loadData(String fileContent) {
		Log.d(TAG, "pased hybrid option html content: " + fileContent);
		HybridUtil hyUtil = HybridUtil.getInstance(activity.getApplication(), null);
		String parsedHtmlContent = HtmlParseUtil.parseHybridHtml(hyUtil, fileContent, this);

		String baseDirUrl = hyUtil.getCurrentBaseDirUrl(getCurPluginKey(), getCurPluginDefaultPath());
		Log.d(TAG, "baseUrl: " + baseDirUrl);
		Log.d(TAG, "pased html content: " + parsedHtmlContent);
		// The base URL points at the main HTML file inside the current plugin directory, so
		// relative links in the parsed content resolve there.
		loadDataWithBaseUrl(baseDirUrl + "/" + getMainHtml(), parsedHtmlContent, null);
	}

	private void loadDataWithBaseUrl(final String baseUrl, final String parsedHtmlContent, final String historyUrl) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				webview.loadDataWithBaseURL(baseUrl, parsedHtmlContent, MINE_TYPE, ENCODING, historyUrl);
			}
		});
	}

	private void loadHtml() {
		// A URL that already starts with the default path is loaded directly without being read;
		// any other URL is read, and its hybrid option decides how it loads.
		if (htmlUrl != null && htmlUrl.startsWith(getCurPluginDefaultPath())) {
			loadUrl(htmlUrl);
		} else {

			String fileContent = FileUtil.getFileContent(htmlUrl);

			Log.d(TAG, "origin html content length: " + fileContent.length());
			Log.d(TAG, "origin html content: " + fileContent);

			JSONObject HybridOpt = HtmlParseUtil.getHybridOpt(fileContent);
			if (HybridOpt == null) {
				loadUrl(htmlUrl);
			} else if ("url".equals(HtmlParseUtil.getLoadType(HybridOpt))) {
				loadUrl(htmlUrl);
			} else if ("data".equals(HtmlParseUtil.getLoadType(HybridOpt))) {
				loadData(fileContent);
			}
		}
	}

	private void loadUrl(String url) {
		loadWebviewUrl(url);
	}

	private void loadWebviewUrl(final String url) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				webview.loadUrl(url);
			}
		});
	}

	public boolean canGoBack() {
		return webview.canGoBack();
	}

	public abstract String getCurPluginDefaultPath();

	// 使用开发者提供的唯一表名字符串标示插件及其defaultBaseDirPath
	public abstract String getCurPluginKey();

	public String getHtmlUrl() {
		return HybridUtil.getInstance(activity.getApplication(), null).getCurrentBaseDirUrl(getCurPluginKey(), getCurPluginDefaultPath()) + "/" + getMainHtml();
	}

	public abstract String getMainHtml();

	public abstract WebView getWebView();

	public void goBack() {
		webview.goBack();
	}

	public abstract void invokeNativeMethod(String requestMethodName, String data);

	public void sendData2Javascript(String flag, String responseData) {
		StringBuilder sb = new StringBuilder();
		// This builds javascript:dealNativeData('flag','data'). A null argument is appended as
		// the text null.
		sb.append("javascript:").append(JS_DEAL_DATA_METHOD).append("('").append(escapeJsString(flag)).append("','").append(escapeJsString(responseData)).append("')");
		loadWebviewUrl(sb.toString());
	}

	// Escapes a value for use inside a single-quoted JavaScript string literal
	private static String escapeJsString(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled first, so the backslashes added for quotes and line breaks are
		// not doubled again; for example, it's becomes it\'s.
		return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

}
