/*
 * Shows a product list in a hybrid WebView for a category, a brand or a keyword search, chosen by
 * the launching Intent's action. onPrepare copies the Intent extras into fields, picks the gateway
 * command and the title, and attaches HybridWrapper to the WebView. The page script calls back
 * into invokeNativeMethod to open a product detail or to ask for the next page. loadData and
 * loadPage post to the endpoint named by searchCommand and share one response handler.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lansabex.AbstractHybridWebViewWrapper;
import com.lansabex.HybridWebViewClient;
import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.lansabex.loopj.android.http.RequestParams;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.api.ApiService;
import com.weltetia.app.stuan.ui.BaseFmActivity;
import com.weltetia.app.stuan.ui.StuanTitle;
import com.weltetia.app.stuan.util.PageUtil;
import com.weltetia.app.stuan.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表页
 */
public class StGoodsListActivity  extends BaseFmActivity {
	
	private WebView searchWebView;
	HybridWrapper hybridWrapper;
	Context context;
	LoadingDialog loadingView;
	private RelativeLayout errorLayout;
	private StuanTitle title;
	private Handler handler;
	
	private String goodsType;
	private String action;
	private String displayName;
	String searchCommand;
	private JSONObject jsonParams;

	/**
	 * Starts at 1 and is incremented before each more-request, so the page's first such request
	 * asks for page 2.
	 */
	int pageIndex = 1;
	private String type;
	private String targetId;

	/**
	 * The command defaults to getProductByCondition and becomes search only for the method.search
	 * action, whose payload gives the keyword under key; other actions need type, id and name. If
	 * the payload fails to parse or lacks a key, the exception is printed and any field not yet
	 * assigned stays null.
	 */
	@Override
	public void onPrepare(Bundle savedInstanceState) {
		setContentView(R.layout.stuan_list);

		searchWebView = (WebView)findViewById(R.id.search_webview);
		searchWebView.setOnLongClickListener(new GoodsListLongClickListener(this));
		//必要的初始化
		context = this;
		handler = new Handler();
		title = (StuanTitle) findViewById(R.id.stuan_hybrid_title);
		
		Intent intent = getIntent();
		goodsType = intent.getStringExtra("goods.type");

		String jsonStr = intent.getStringExtra("json.extra");
		action =  intent.getAction();
		searchCommand = "getProductByCondition";
		
		try {
			jsonParams = new JSONObject( jsonStr );
			if("method.search".equals(action)){//只有商品搜索走这里
				searchCommand = "search";
				displayName = jsonParams.getString("key");
				title.setRightVisibility(View.INVISIBLE);//搜索没有她
			} else {
				 this.type = jsonParams.getString("type");
				 targetId  = jsonParams.getString("id");
				 displayName = jsonParams.getString("name");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// An empty name or the literal text null falls back to 其它.
		title.setTitleText(TextUtils.isEmpty(displayName)||"null".equals(displayName) ? "其它" : displayName );
		title.setOnTitleClickListener(new GoodsListTitleListener(this));
		
		hybridWrapper = new HybridWrapper(this,new GoodsListPageFinishCallback(this));
		
		loadingView = new LoadingDialog((Activity) context);
		errorLayout = (RelativeLayout)findViewById(R.id.stuan_loading_error);
		Button but = (Button)findViewById(R.id.loading_error_but);
	    but.setOnClickListener(new GoodsListRetryClickListener(this));
	}
	
	/**
	 * True shows the error layout and hides the WebView; false does the reverse, so exactly one of
	 * them is visible.
	 */
	protected void showErrorView(boolean showError) {
		searchWebView.setVisibility( showError ? View.GONE:View.VISIBLE );
		errorLayout.setVisibility( showError ? View.VISIBLE:View.GONE );
	}

	@Override
	public void onInitView(Bundle savedInstanceState) {
		
	}

	@Override
	public void onInitData(Bundle savedInstanceState) {
	}

	/**
	 * Sends the parsed json.extra object itself as the body parameter, and the reply goes to the
	 * shared responseHandler.
	 */
	public void loadData() {
		String url = "http://gateway.example/" + searchCommand ;
		RequestParams params = new RequestParams("body", jsonParams);
    	ApiService.getInstance(context).postUrl(true, true, url, params, responseHandler);
	}
	
	private JsonHttpResponseHandler responseHandler = new GoodsListResponseHandler(this,this);

	/**
	 * Builds a fresh body for one page of 16 items, with start taken from PageUtil.calcOffset, and
	 * sends it as a JSON string. An action other than the three below adds no id or keyword.
	 */
	public void loadPage(int page) {
		Log.d("StGoodsListActivity", "postAddItemToList page = "+page );
		RequestParams params = new RequestParams();
		JSONObject body = new JSONObject();
		try {
			body.put("start",String.valueOf( PageUtil.calcOffset(page, 16) ));
			body.put("pageSize", 16);
			body.put("type",type);
			// Category and brand actions send the target id under different keys, a search its
			// keyword.
			if(action.equals("method.category")) {
				body.put("categoryId", targetId);
			} else if(action.equals("method.brand")){
				body.put("brandId", targetId);
			} else if(action.equals("method.search")){
				body.put("key", displayName);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		params.put("body", body.toString());
		Log.d("StGoodsListActivity", "body： "+body.toString() );
		Log.d("StGoodsListActivity", "mSearchCMD： "+searchCommand );
		String url = "http://gateway.example/" + searchCommand ;
		ApiService.getInstance(context).postUrl(true, true, url, params, responseHandler);
	}
	
	/**
	 * Gives the base wrapper its WebView and plugin settings, and receives calls from the page
	 * script.
	 */
	final class HybridWrapper extends AbstractHybridWebViewWrapper {

		public HybridWrapper(Activity context, HybridWebViewClient.PageFinishCallback callback) {
			super(context, callback);
		}

		@Override
		public WebView getWebView() {
			return StGoodsListActivity.this.searchWebView;
		}

		/**
		 * method.detail needs a wareId in the body; if it is missing or the body is not JSON, the
		 * exception is printed and no detail page opens. Otherwise the raw body and goodsType go
		 * to STDetailActivity. method.more loads the next page; other ids are ignored.
		 */
		@Override
		@JavascriptInterface
		public void invokeNativeMethod(String functionId, String body) {
        	if( functionId.equals("method.detail")) {//跳转到详情页.
        		
        		try {
        			JSONObject bodyJo = new JSONObject( body);
					Object  skuid=  bodyJo.get("wareId");
					Log.d("StGoodsListActivity", "skuid = "+skuid );
					
				    Intent intent = new Intent( context, STDetailActivity.class);
		    	    intent.putExtra("hybrid", body);
		    	    intent.putExtra("goods.type", goodsType);
		    	    startActivity(intent);
                    
				} catch (JSONException e) {
					e.printStackTrace();
				}
        		
        	}else if( functionId.equals("method.more")) {//来到底页了
        		
        		loadPage(++pageIndex);
        		
        	}
        	
		}
		
		// 根据项目来定义键值和文件夹名称
		@Override
		public String getCurPluginKey() {
			return "jdstuan";
		}

		@Override
		public String getMainHtml() {
			return "listindex.html";
		}
		
		@Override
		public String getCurPluginDefaultPath() {
			return "file:///android_asset/hybrid/default" ;
		}
		
	};

}
