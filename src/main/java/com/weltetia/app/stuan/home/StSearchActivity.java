/*
 * Hosts a hybrid search page in a WebView and stores the search history in SharedPreferences
 * "searchPrefs" under "keywords". The history is a "--" joined string with the newest keyword
 * first. HybridWrapper gives the base library the plugin path, key, main HTML and WebView, and it
 * receives JavaScript calls in invokeNativeMethod. A search call opens StGoodsListActivity with
 * the keyword and then sends the merged history back to the page. A clear-history call removes the
 * stored key. onPrepare must run first, because it sets the context that every history method
 * reads.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lansabex.AbstractHybridWebViewWrapper;
import com.lansabex.HybridWebViewClient;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.BaseFmActivity;

import org.json.JSONObject;

public class StSearchActivity extends BaseFmActivity {
	private WebView webView;
	Context context;
	private Handler handler;
	HybridWrapper hybridWrapper;

	/**
	 * Moves the keyword to the front of the "--" separated history, keeping at most eight entries.
	 */
	private String mergeKeywordHistory(String keyword) {
		// An empty or null keyword returns "" without touching the stored history.
		if (TextUtils.isEmpty(keyword)) {
			return "";
		} else {
			Log.d("StSearchActivity", "keyword = " + keyword);
			SharedPreferences shPre = context.getSharedPreferences("searchPrefs", Context.MODE_PRIVATE);
			String history = getKeywordHistory();
			if (!TextUtils.isEmpty(history)) {
				// If the keyword is already the newest entry, or the only one, the history is
				// returned unchanged and nothing is written.
				if (history.startsWith(keyword + "--") || history.equals(keyword)){
					return history;
				}
				
				// A trailing copy is cut off here, and a copy in the middle is dropped by the
				// replace below. For history "a--b--c" and keyword "b", this gives "a--c", which
				// then becomes "b--a--c".
				if (history.endsWith("--" + keyword)) {
					history = history.substring(0, history.length() - ("--" + keyword).length());
				}
				history = history.replace("--" + keyword + "--", "--");
				keyword = keyword + "--" + history;
				String[] split = keyword.split("--");
				// When the new keyword is put in front of eight stored entries, the result has
				// nine parts, and the oldest one is cut off after the last "--".
				if (split.length == 9) {
					keyword = keyword.substring(0, keyword.lastIndexOf("--"));
				}
			}
			SharedPreferences.Editor editor = shPre.edit();
			editor.putString("keywords", keyword);
			editor.commit();
			// The caller gets the value read back after the commit, not the local string.
			return shPre.getString("keywords", "");
		}
	}

	/**
	 * Returns "" when nothing is stored.
	 */
	final String getKeywordHistory() {
		SharedPreferences shPre = context.getSharedPreferences("searchPrefs", Context.MODE_PRIVATE);
		String history = shPre.getString("keywords", "");
		Log.d("StSearchActivity", "history keywords = " + history);
		return history;
	}

	/**
	 * Removes the key and returns the value read back afterwards, which falls back to "".
	 */
	private String clearKeywordHistory() {
		Log.d("StSearchActivity", "clearKwHistory");
		SharedPreferences shPre = context.getSharedPreferences("searchPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = shPre.edit();
		editor.remove("keywords");
		editor.commit();
		String keyWords = shPre.getString("keywords", "");
		Log.d("StSearchActivity", "keyWords after clear: " + keyWords);
		return keyWords;
	}

	@Override
	public void onPrepare(Bundle savedInstanceState) {
		setContentView(R.layout.stuan_search);
		webView = (WebView) findViewById(R.id.search_webview);
		webView.setOnLongClickListener(new SearchLongClickListener(this));
		// context is set here, so the history methods and invokeNativeMethod only work after
		// onPrepare.
		context = this;
		handler = new Handler();
		hybridWrapper = new HybridWrapper(this, new SearchPageFinishCallback(this));

	}

	@Override
	public void onInitView(Bundle savedInstanceState) {

	}

	@Override
	public void onInitData(Bundle savedInstanceState) {

	}

	final class HybridWrapper extends AbstractHybridWebViewWrapper {
		public HybridWrapper(Activity activity, HybridWebViewClient.PageFinishCallback pageFinishCallback) {
			super(activity, pageFinishCallback);
		}

		@Override
		public String getCurPluginDefaultPath() {
			return "file:///android_asset/hybrid/default";
		}

		@Override
		public String getCurPluginKey() {
			return "jdstuan";
		}

		@Override
		public String getMainHtml() {
			return "search.html";
		}

		@Override
		public WebView getWebView() {
			return StSearchActivity.this.webView;
		}

		/**
		 * Any name ending in "method.search" starts a search, but clearing needs the exact name.
		 * Quoting the keyword keeps the extra valid JSON: the input ab"c becomes {"key":"ab\"c"}.
		 */
		@Override
		@JavascriptInterface
		public void invokeNativeMethod(String name, String param) {
			Log.d("StSearchActivity", "param = " + param);
			if (name.endsWith("method." + "search")) {
				Log.d("StSearchActivity", "keyword = " + param);
				Intent intent = new Intent(StSearchActivity.this.context, StGoodsListActivity.class);
				intent.setAction("method.search");
				intent.putExtra("json.extra", "{\"key\":" + JSONObject.quote(param) + "}");
				intent.putExtra("goods.type", "zh.search.Type");
				startActivity(intent);
				// The history is merged and saved only after the list activity has been started.
				// The merged string is sent to the page with the id "1".
				hybridWrapper.sendData2Javascript("1", mergeKeywordHistory(param));
			} else if (name.equals("method.clearhistory")) {
				clearKeywordHistory();
			}
		}
	}
}
