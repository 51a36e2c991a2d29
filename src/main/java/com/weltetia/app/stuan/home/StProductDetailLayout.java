/*
 * Compound view with four radio-button tabs, each paired with its own WebView that shows one
 * detail page. initView inflates the layout into this view, wires every tab to onClick, loads one
 * URL per WebView and starts on the first tab. onClick hides all four pages and then shows the one
 * that matches the clicked tab. loadTabData separately posts a request carrying the ware id and
 * passes the reply to ProductDetailJsonHandler, which holds this layout. initView must run before
 * any tab click or loadTabData result, because the views stay null until it does.
 */
package com.weltetia.app.stuan.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lansabex.loopj.android.http.RequestParams;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.api.ApiService;

import org.json.JSONException;
import org.json.JSONObject;

public class StProductDetailLayout extends LinearLayout implements View.OnClickListener {
	private RadioGroup tabGroup;
	private RadioButton tabButton1, tabButton2, tabButton3, tabButton4;
	private WebView webView1, webView2, webView3, webView4;
	Context context;

	public StProductDetailLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * The four URLs map in order onto tabs 1 to 4.
	 */
	final void initView(String picUrl0, String picUrl1, String picUrl2, String picUrl3) {
		Log.v("StProductDetailLayout", "init view");
		// Because this view is passed as the root, the layout is attached as its children and the
		// returned view is this layout itself.
		LinearLayout linear = (LinearLayout)LinearLayout.inflate(context, R.layout.product_detail, this);
		tabGroup = (RadioGroup) linear.findViewById(R.id.product_detail_tab);
		tabButton1 = (RadioButton) linear.findViewById(R.id.detail_btn1);
		tabButton2 = (RadioButton) linear.findViewById(R.id.detail_btn2);
		tabButton3 = (RadioButton) linear.findViewById(R.id.detail_btn3);
		tabButton4 = (RadioButton) linear.findViewById(R.id.detail_btn4);
		// check only marks the first button. The performClick at the end then runs onClick, so
		// that only webView1 is left visible.
		tabGroup.check(R.id.detail_btn1);

		tabButton1.setOnClickListener(this);
		tabButton2.setOnClickListener(this);
		tabButton3.setOnClickListener(this);
		tabButton4.setOnClickListener(this);

		webView1 = (WebView) linear.findViewById(R.id.detail_web1);
		webView2 = (WebView) linear.findViewById(R.id.detail_web2);
		webView3 = (WebView) linear.findViewById(R.id.detail_web3);
		webView4 = (WebView) linear.findViewById(R.id.detail_web4);

		setWebviewSettings(webView1);
		setWebviewSettings(webView2);
		setWebviewSettings(webView3);
		setWebviewSettings(webView4);

		webView1.loadUrl(picUrl0);
		webView2.loadUrl(picUrl1);
		webView3.loadUrl(picUrl2);
		webView4.loadUrl(picUrl3);
		FrameLayout frameLayout = (FrameLayout) linear.findViewById(R.id.frame);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
		lp.bottomMargin = 10;
		lp.rightMargin = 10;
		tabButton1.performClick();
	}

	/**
	 * The request body is a JSON object holding the id as a string, so for example wareId 123
	 * becomes {"wareId":"123"}, sent under functionId "emTab".
	 */
	private RequestParams buildRequestParams(long wareId) {
		RequestParams params = new RequestParams();
		params.put("functionId", "emTab");
		JSONObject bodyJson = new JSONObject();
		try {
			bodyJson.put("wareId", wareId + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.put("body", bodyJson.toString());
		return params;
	}

	/**
	 * Uses the same settings as StNonameActivity.configureWebView: JavaScript on, zoom with
	 * built-in controls, a wide viewport, and overview mode, which loads pages zoomed out to fit
	 * the width.
	 */
	private void setWebviewSettings(WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
	}

	/**
	 * Each call creates a new handler tied to this layout. The two boolean flags are passed
	 * straight through to ApiService.
	 */
	public void loadTabData(long wareId) {
		ProductDetailJsonHandler handler = new ProductDetailJsonHandler(this);
		ApiService.getInstance(context).getProductUrl(true, true, buildRequestParams(wareId), handler);
	}

	@Override
	public void onClick(View v) {
		// All four pages are hidden first, so at most one is visible afterwards. An id that no
		// case matches leaves all four hidden.
		webView1.setVisibility(View.GONE);
		webView2.setVisibility(View.GONE);
		webView3.setVisibility(View.GONE);
		webView4.setVisibility(View.GONE);
		switch (v.getId()) {
			case R.id.detail_btn1:
				webView1.setVisibility(View.VISIBLE);
				break;
			case R.id.detail_btn2:
				webView2.setVisibility(View.VISIBLE);
				break;
			case R.id.detail_btn3:
				webView3.setVisibility(View.VISIBLE);
				break;
			case R.id.detail_btn4:
				webView4.setVisibility(View.VISIBLE);
				break;
		}
	}
}
