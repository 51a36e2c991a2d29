/*
 * Hosts two hybrid web pages, one loading zxindex.html and one loading hotindex.html. Each page
 * runs through its own AbstractHybridWebViewWrapper subclass, which also receives calls from page
 * JavaScript via invokeNativeMethod. Those calls either fetch data natively through ApiService or
 * open STDetailActivity or StGoodsListActivity with the call's JSON parameter in the Intent. The
 * data they fetch is the item list, the categories or the next special-price section page, each
 * answered by a handler created in createView. activeTab picks which web view setLoadingState
 * hides or shows, pageIndex holds the last section page requested, and getInstance hands out one
 * shared instance.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansabex.AbstractHybridWebViewWrapper;
import com.lansabex.HybridWebViewClient;
import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.lansabex.loopj.android.http.RequestParams;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.api.ApiService;
import com.weltetia.app.stuan.ui.ActionBarFm;
import com.weltetia.app.stuan.ui.StuanTitle;

import org.json.JSONException;
import org.json.JSONObject;

public class StDemoFragment extends ActionBarFm {
    /**
     * Created lazily by getInstance and held in a static field; nothing here clears it.
     */
    private static StDemoFragment sharedInstance = null;
    Context context;
    /**
     * Last section page requested; it starts at 1 and rises by one on each more call, so the first
     * more call asks for page 2.
     */
    public int pageIndex = 1;
    WebView zxWebView;
    WebView hotWebView;
    TextView zxText;
    ImageView zxImage;

    TextView hotText;
    ImageView hotImage;
    ZxWebWrapper zxWrapper;
    HotWebWrapper hotWrapper;
    private RelativeLayout errorLayout;
    com.weltetia.app.stuan.view.LoadingDialog loadingDialog;
    private StuanTitle titleView;
    private LinearLayout zxLayout,hotLayout;
    
    private JsonHttpResponseHandler itemHandler;
    View zxIndicator,hotIndicator;
    /**
     * Asks for products with type 1 sent as a JSON number; the reply goes to itemHandler, which is
     * set only once createView has run.
     */
    void requestItemList(){
    	Log.d("StDemoFragment", "===== postGetZXItemlist ======");
    	RequestParams params = new RequestParams();
    	JSONObject json = new JSONObject();
    	try {
			json.put("type", 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	params.put("body", json.toString());
    	Log.d("StDemoFragment", "body： " + json.toString());
    	Log.d("StDemoFragment", "mSearchCMD： getProductByCondition");
    	ApiService.getInstance(context).postUrl(true, true, "http://gateway.example/getProductByCondition",params,itemHandler);
    }
    /**
     * Not synchronized; the first caller creates the instance and later calls return that same
     * one.
     */
    public static StDemoFragment getInstance(){
    	if(sharedInstance == null){
    		sharedInstance = new StDemoFragment();
    	}
    	Log.d("StDemoFragment", "StDemoFragment = " + sharedInstance);
    	return sharedInstance;
    }
    /**
     * 0 selects the zx web view and 1 the hot one in setLoadingState; other values toggle neither.
     */
    int activeTab = 0;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.stuan_hybrid, null);
		context = getActivity();
		// All three response handlers are built here, so no request method should be called before
		// this view exists.
		itemHandler = new JsonDataResponseHandler(this, getActivity());
		sectionHandler = new HotListResponseHandler(this, getActivity());
		categoryHandler = new BrandListResponseHandler(this, getActivity());
	    zxWebView = (WebView)rootView.findViewById(R.id.zxWebview);
	    // Both web views drop their cache and load without one, so each page load fetches its
	    // content again.
	    zxWebView.clearCache(true);
	    zxWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	    zxWebView.setOnLongClickListener(new DemoWebLongClickListener(this));
	    // Both wrappers get a DemoPageFinishCallback bound to this fragment.
	    zxWrapper = new ZxWebWrapper(getActivity(), new DemoPageFinishCallback(this));
    	hotWebView = (WebView)rootView.findViewById(R.id.hotWebview);
    	hotWebView.clearCache(true);
    	hotWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    	hotWebView.setOnLongClickListener(new DemoViewLongClickListener(this));
    	hotWrapper = new HotWebWrapper(getActivity(), new DemoPageFinishCallback(this));
    	zxLayout = (LinearLayout)rootView.findViewById(R.id.zxLayout);
    	hotLayout = (LinearLayout)rootView.findViewById(R.id.hotLayout);
    	zxImage = (ImageView)rootView.findViewById(R.id.zxImg);
    	hotImage = (ImageView)rootView.findViewById(R.id.hotImg);
    	zxText = (TextView)rootView.findViewById(R.id.zxText);
    	hotText = (TextView)rootView.findViewById(R.id.hotText);
    	zxIndicator = (View)rootView.findViewById(R.id.zxIndicator);
    	hotIndicator = (View)rootView.findViewById(R.id.hotIndicator);
    	// One listener serves both tab rows.
    	TabClickListener l = new TabClickListener(this);
    	zxLayout.setOnClickListener(l);
    	hotLayout.setOnClickListener(l);
    	errorLayout = (RelativeLayout)rootView.findViewById(R.id.stuan_loading_error);
		Button btn = (Button)rootView.findViewById(R.id.loading_error_but);
		btn.setOnClickListener(new RefreshClickListener(this));
		loadingDialog = new com.weltetia.app.stuan.view.LoadingDialog((Activity) context);
		titleView = (StuanTitle)rootView.findViewById(R.id.stuan_hybrid_title);
		titleView.setTitleText("特惠精选");
		titleView.setOnTitleClickListener(new TitleSearchListener(this));
		return rootView;
	}
    
    @Override
    public void onReady() {
    	
    }
    /**
     * Requests one page of 16 special-price section entries, with page and size sent as strings,
     * e.g. targetPage 3 is sent as "3"; the reply goes to sectionHandler.
     */
    public void requestSectionPage(int targetPage){
    	Log.d("StDemoFragment", "postAddItemToList page = "+ targetPage);
    	JSONObject json = new JSONObject();
    	try {
			json.put("page", String.valueOf(targetPage));
			json.put("pagesize",String.valueOf(16));
			json.put("channel", "sectionlist_specialPrice");
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	RequestParams params = new RequestParams();
    	params.put("body", json.toString());
        ApiService.getInstance(context).postUrl(true, true, "http://gateway.example/getSectionList",params,sectionHandler);
    }
    private JsonHttpResponseHandler sectionHandler;
    private JsonHttpResponseHandler categoryHandler;
    @Override
    public void loadData(Bundle args){
    }
    /**
     * The error layout is toggled whatever activeTab is; only the active web view is hidden or
     * shown.
     */
    protected void setLoadingState(boolean loading){
		if(activeTab ==0){
			if(loading)
				zxWebView.setVisibility(View.GONE);
			else
				zxWebView.setVisibility(View.VISIBLE);
		}
		if(activeTab ==1){
			if(loading)
				hotWebView.setVisibility(View.GONE);
			else
				hotWebView.setVisibility(View.VISIBLE);
		}
		errorLayout.setVisibility(loading?View.VISIBLE:View.GONE);
	}
	
    public void requestCategories(){
    	RequestParams params = new RequestParams();
    	// Type is sent as the string "1" here, unlike the number used by requestItemList.
    	params.put("body", "{\"type\":\"1\"}");
    	ApiService.getInstance(context).postUrl(true, true, "http://gateway.example/getCategoryList",params, categoryHandler);
    }
    /**
     * Wrapper for the hot page; its bridge handles the more and detail calls.
     */
    final class HotWebWrapper extends AbstractHybridWebViewWrapper {

        public HotWebWrapper(Activity activity, HybridWebViewClient.PageFinishCallback callback) {
            super(activity, callback);
        }

        @Override
        public String getMainHtml() {
            return "hotindex.html";
        }

        @Override
        public WebView getWebView() {
            return hotWebView;
        }

        @Override
        public String getCurPluginKey() {
            return "jdstuan";
        }
        @Override
        public String getCurPluginDefaultPath() {
            return "file:///android_asset/hybrid/default";
        }

		/**
		 * Entry point for page JavaScript: methodId chooses the action and param carries its data,
		 * and unmatched ids are ignored.
		 */
		@Override
		@JavascriptInterface
		public void invokeNativeMethod(String methodId, String param) {
			Log.d("StDemoFragment", "click methodId = " + methodId + "param = " + param);
			if(methodId.equals("method.more")){
				Log.d("StDemoFragment", "showMore " + pageIndex);
				// Pre-increment: pageIndex is advanced before the request is sent, so it holds the
				// latest page asked for even if that request fails.
				requestSectionPage(++pageIndex);
			}else if (methodId.equals("method.detail")) {
				JSONObject json;
				// param must be JSON with a wareId key, or the JSONException is caught and nothing
				// opens; the whole raw param string is forwarded as the hybrid extra.
				try {
					json = new JSONObject(param);
					Object objId = json.get("wareId");
					Log.d("StDemoFragment", "skuid = " + objId);
					Intent intent = new Intent(StDemoFragment.this.context, STDetailActivity.class);
					intent.putExtra("hybrid", param);
					intent.putExtra("goods.type", "hot.Type");
					StDemoFragment.this.startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
    }
    /**
     * Wrapper for the zx page; besides detail it handles category and loadData calls.
     */
    final class ZxWebWrapper extends AbstractHybridWebViewWrapper {

        public ZxWebWrapper(Activity activity, HybridWebViewClient.PageFinishCallback callback) {
            super(activity, callback);
        }

        @Override
        public String getMainHtml() {
            return "zxindex.html";
        }

        @Override
        public WebView getWebView() {
            return zxWebView;
        }

        @Override
        public String getCurPluginKey() {
            return "jdstuan";
        }
        
        @Override
        public String getCurPluginDefaultPath() {
            return "file:///android_asset/hybrid/default";
        }

		@Override
		@JavascriptInterface
		public void invokeNativeMethod(String methodId, String param) {
			Log.d("StDemoFragment", "click methodId = " + methodId + "param = " + param);
			if(methodId.equals("method.category")){
				JSONObject json;
				// Opens the goods list with the method id as the Intent action and the raw JSON in
				// json.extra; param must contain an id key, or nothing opens.
				try {
					json = new JSONObject(param);
					Object objId = json.get("id");
					Log.d("StDemoFragment", " id = " + objId);
					Intent intent = new Intent(StDemoFragment.this.context, StGoodsListActivity.class);
					intent.setAction(methodId);
					intent.putExtra("json.extra", param.toString());
					intent.putExtra("goods.type", "zh.xiang.Type");
					StDemoFragment.this.startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if (methodId.equals("method.loadData")){
				// Only the exact strings category and item trigger a request; any other value,
				// including null, is ignored.
				if("category".equals(param)){
					requestCategories();
				}else if("item".equals(param)){
					requestItemList();
				}
			}else if (methodId.equals("method.detail")) {
				JSONObject json;
				// Same as the hot page's detail call except for the goods type extra.
				try {
					json = new JSONObject(param);
					Object objId = json.get("wareId");
					Log.d("StDemoFragment", "skuid = " + objId);
					Intent intent = new Intent(StDemoFragment.this.context, STDetailActivity.class);
					intent.putExtra("hybrid", param);
					intent.putExtra("goods.type", "zh.xiang.Type");
					StDemoFragment.this.startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}
    }
}
