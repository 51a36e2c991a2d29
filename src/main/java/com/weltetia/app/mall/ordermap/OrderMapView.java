/*
 * Drives the order tracking tab: it binds the activity's views, configures the web view and loads
 * the tracking map on demand. TabClickListener switches between the scroll list and the web view
 * and calls loadOrderMap on the first map click. That call requests a url with the ukey and
 * orderId; BrowserUrlHandler receives the url and posts a UrlLoadTask to load it, and
 * OrderWebViewClient hides the progress bar when the page finishes. The fields are package-visible
 * so these helpers can share them.
 */
package com.weltetia.app.mall.ordermap;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.weltetia.app.mall.open.InterfaceActivity;
import com.weltetia.app.mall.utils.DefaultEffectHandle;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.URLParamMap;
import com.weltetia.app.stmall.R;

public class OrderMapView {
	
	private LinearLayout orderTab;
	ScrollView scrollContainer;
	/**
	 * Set by TabClickListener before the first load, so the map is requested at most once.
	 */
	boolean mapLoaded = false;
	private String orderId;
	private String ukey;
	MyActivity activity;
	RelativeLayout webViewContainer;
	WebView webView;
	Button traceButton;
	Button traceMapButton;
    ProgressBar progressBar = null;
	final DefaultEffectHandle effectHandle;
	
	public OrderMapView(MyActivity activity, String orderId, String ukey) {
		this.orderId = orderId;
		this.ukey = ukey;
		this.activity = activity;
		effectHandle = new DefaultEffectHandle(activity);
		// findViews must run first, because the following steps use the fields it fills.
		findViews();
		setupWebView();
		orderTab.setVisibility(View.VISIBLE);
		bindTabListeners();
	}
	
	private void bindTabListeners() {
		TabClickListener listener = new TabClickListener(this);
		traceMapButton.setOnClickListener(listener);
		traceButton.setOnClickListener(listener);
	}
	
	private void findViews() {
		scrollContainer = (ScrollView) activity.findViewById(R.id.scroll_container);
		webViewContainer = (RelativeLayout) activity.findViewById(R.id.webViewContainer);
		orderTab = (LinearLayout) activity.findViewById(R.id.order_tab);
		webView = (WebView) activity.findViewById(R.id.order_webview);
		traceButton = (Button) orderTab.findViewById(R.id.my_order_trace);
		traceMapButton = (Button) orderTab.findViewById(R.id.my_order_trace_map);
		traceButton.setSelected(true);
		progressBar = (ProgressBar) activity.findViewById(R.id.map_load_data_progress);
	}

	private void setupWebView() {
		webView.setWebViewClient(new OrderWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
	}
	
	final void loadOrderMap() {
		progressBar.setVisibility(View.VISIBLE);
		OrderDownloadListener listener = new OrderDownloadListener(this);
		webView.setDownloadListener(listener);
		URLParamMap params = new URLParamMap();
		params.put("ukey", ukey);
		params.put("orderId", orderId);
		InterfaceActivity.requestPayToken("ordermap", params, new BrowserUrlHandler(this));
	}
	
}
