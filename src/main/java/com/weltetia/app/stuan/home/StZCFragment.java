/*
 * Screen that hosts a hybrid web page, zcindex.html from the app's assets, with a title bar and an
 * error layout. createView builds the views, the two JSON response handlers and the ZcWebWrapper,
 * so it must run before loadBrandList or loadCategoryList post their requests. The page talks back
 * through invokeNativeMethod. Brand and category picks open StGoodsListActivity with the raw JSON
 * payload, while tab switching and hiding the title button go to postToHandler as runnables.
 * setContentVisible swaps between the web view and the error layout.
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
import android.widget.RelativeLayout;

import com.lansabex.AbstractHybridWebViewWrapper;
import com.lansabex.HybridWebViewClient;
import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.lansabex.loopj.android.http.RequestParams;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.api.ApiService;
import com.weltetia.app.stuan.ui.ActionBarFm;
import com.weltetia.app.stuan.ui.StuanTitle;
import com.weltetia.app.stuan.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class StZCFragment extends ActionBarFm {

    int selectedIndex = 0;

    Context context;

    LoadingDialog loader;

    StuanTitle title;

    private RelativeLayout errorLayout;

    private WebView webView;

    /**
     * One shared instance, created on the first getInstance call and returned on every later one.
     */
    private static StZCFragment instance = null;

    public static StZCFragment getInstance() {
        if (instance == null) {
            instance = new StZCFragment();
        }
        return instance;
    }

    ZcWebWrapper webWrapper;


    /**
     * isHtml5 true marks the title's left image selected and gives it jd_title_back_selector;
     * false clears the selection and gives it jdst_title_menu_selector.
     */
    void setTabSelected(boolean isHtml5) {
        title.findViewById(R.id.stuan_title_left_img).setSelected(isHtml5);
        if (isHtml5) {
            title.setLeftImageViewBackgroundResource(R.drawable.jd_title_back_selector);
        } else {
            title.setLeftImageViewBackgroundResource(R.drawable.jdst_title_menu_selector);
        }
    }

    @Override
    public View createView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View view = paramLayoutInflater.inflate(R.layout.stuan_zhuanchang, null);
        context = getActivity();
        brandHandler = new ZcFirstTabHandler(this, getActivity());
        categoryHandler = new ZcSecondTabHandler(this, getActivity());
        errorLayout = (RelativeLayout) view.findViewById(R.id.stuan_loading_error);
        ((Button) view.findViewById(R.id.loading_error_but)).setOnClickListener(new ZcTabClickListener(this));
        loader = new LoadingDialog((Activity) context);
        title = (StuanTitle) view.findViewById(R.id.stuan_zc_title);
        title.setTitleText("品牌专场");
        title.setOnTitleClickListener(new ZcTitleListener(this));
        webView = (WebView) view.findViewById(R.id.webview);
        // The cache is cleared and LOAD_NO_CACHE is set, so each load fetches the page afresh
        // instead of taking it from WebView's cache.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setOnLongClickListener(new ZcLongClickListener(this));
        // Built after webView is assigned, because getWebView hands back that field.
        webWrapper = new ZcWebWrapper(this.getActivity(), new ZcPageFinishCallback(this));
        return view;
    }

    @Override
    public void onReady() {

    }

    @Override public void loadData(Bundle paramBundle) {
    }

    /**
     * Assigned in createView and null until then; the load methods pass it as their reply handler.
     */
    private JsonHttpResponseHandler brandHandler;

    private JsonHttpResponseHandler categoryHandler;

    /**
     * cannotVisible true shows the error layout and hides the web view; false does the reverse.
     */
    protected void setContentVisible(boolean cannotVisible) {
        if (cannotVisible) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
        }
        errorLayout.setVisibility(cannotVisible ? View.VISIBLE : View.GONE);
    }

    public void loadBrandList() {
        RequestParams params = new RequestParams();
        // Both list requests send the same body, a JSON object with type "2"; they differ only in
        // endpoint and handler.
        params.put("body", "{\"type\":\"2\"}");
        ApiService.getInstance(context).postUrl(true, true, "http://api.shop.example/getBrandList",
                params, brandHandler);
    }

    public void loadCategoryList() {
        RequestParams params = new RequestParams();
        params.put("body", "{\"type\":\"2\"}");
        ApiService.getInstance(context).postUrl(true, true,
                "http://api.shop.example/getCategoryList", params, categoryHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binds the fragment's web view to the hybrid plugin; the four getters supply the asset path,
     * the plugin key, the main page and the web view.
     */
    final class ZcWebWrapper extends AbstractHybridWebViewWrapper {
        final StZCFragment fragment = StZCFragment.this;

        public ZcWebWrapper(Activity activity, HybridWebViewClient.PageFinishCallback pageFinishCallback) {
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
            return "zcindex.html";
        }

        @Override
        public WebView getWebView() {
            return StZCFragment.this.webView;
        }

        /**
         * Called from JavaScript on WebView's bridge thread rather than the UI thread; the two UI
         * actions at the end are passed to postToHandler instead of being run here.
         */
        @Override
        @JavascriptInterface
        public void invokeNativeMethod(String paramString1, String paramString2) {
            // Dispatches on the method name; any name other than these four is ignored.
            if (paramString1.equals("method.brand")) {
                try {
                    // The payload is parsed only to log its id; if it is not a JSON object or
                    // lacks "id", the JSONException is printed and no activity starts.
                    JSONObject json = new JSONObject(paramString2);
                    Log.d("StZCFragment", " id = " + json.get("id"));
                    Intent localIntent = new Intent(StZCFragment.this.context, StGoodsListActivity.class);
                    // The method name becomes the intent action and the payload travels as the
                    // original string under "json.extra"; both branches use the same "goods.type".
                    localIntent.setAction(paramString1);
                    localIntent.putExtra("json.extra", paramString2.toString());
                    localIntent.putExtra("goods.type", "zh.chang.Type");
                    StZCFragment.this.startActivity(localIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (paramString1.equals("method.category")) {
                try {
                    Log.d("StZCFragment", " param : " + paramString2);
                    JSONObject json = new JSONObject(paramString2);
                    Log.d("StZCFragment", " id = " + json.get("id"));
                    Intent localIntent = new Intent(StZCFragment.this.context, StGoodsListActivity.class);
                    localIntent.setAction(paramString1);
                    localIntent.putExtra("json.extra", paramString2.toString());
                    localIntent.putExtra("goods.type", "zh.chang.Type");
                    StZCFragment.this.startActivity(localIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (paramString1.equals("method.category.select")) {
                StZCFragment.this.postToHandler(new ZcTabSwitchRunnable(this, paramString2));
            }else if(paramString1.equals("hidden.category.button")) {
                StZCFragment.this.postToHandler(new ZcHideTitleRunnable(this));
            }
        }
    }

}
