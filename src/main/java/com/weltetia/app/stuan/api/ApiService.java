/*
 * Sends the app's HTTP requests through one shared AsyncHttpClient with a persistent cookie store.
 * getInstance builds that client, and the static getRequest and postRequest helpers read it, so
 * getInstance must run before any request method. Each public method picks a fixed endpoint on the
 * gateway's client action path or the group-buy host, chooses GET or POST, and passes both flags
 * and the handler on unchanged. Only postClientAction and postUrl first add device and client
 * fields through addCommonParams; the other methods send their params as given.
 */
package com.weltetia.app.stuan.api;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.lansabex.loopj.android.http.AsyncHttpClient;
import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.lansabex.loopj.android.http.PersistentCookieStore;
import com.lansabex.loopj.android.http.RequestParams;
import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.config.AppConfig;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.StatisticsReportUtil;
import com.weltetia.app.stuan.util.StringUtils;

public class ApiService {


    /**
     * Static, so it is shared by every caller; the constructor sets it, and it runs only from
     * getInstance when no instance exists yet.
     */
    private static AsyncHttpClient client = null;

    private static ApiService instance = null;

    /**
     * Cookies go to a PersistentCookieStore built on the given Context.
     */
    private ApiService(Context context) {
        client = new AsyncHttpClient();
        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        client.setCookieStore(myCookieStore);
        client.enableResponseCache(context, 1, 1);
    }

    /**
     * A null params object comes back as null with nothing added; otherwise the same object is
     * filled in place and returned.
     */
    private RequestParams addCommonParams(RequestParams params) {
        if (params != null) {
            params.put("uuid", StatisticsReportUtil.readDeviceUUID());
            params.put("clientVersion", StringUtils.limitLength(StatisticsReportUtil.getSoftwareVersionName(),12));
            params.put("client", StatisticsReportUtil.getPlantform());
            params.put("osVersion", StringUtils.limitLength(Build.VERSION.RELEASE,12));
            // Screen size is sent as height, an asterisk, then width, e.g. a 1920 by 1080 display
            // gives "1920*1080"; the display comes from the application object, not the passed
            // Context.
            Display display = ((WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            params.put("screen", (new StringBuilder()).append(display.getHeight()).append("*").append(display.getWidth()).toString());
            // partner falls back to an empty string when AppConfig has no value.
            params.put("partner", AppConfig.getString("partner", ""));
        }
        return params;
    }

    /**
     * Only the first call's Context builds the client and cookie store; later calls return the
     * same instance.
     */
    public static ApiService getInstance(Context context) {
        if (instance == null) {
            instance = new ApiService(context);
        }
        return instance;
    }

    /**
     * Both helpers pass the handler twice, once through getHandlerActivity and once as itself,
     * alongside the two flags.
     */
    private static void getRequest(boolean flag, boolean appendParams, String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        client.get2(flag, appendParams, responseHandler.getHandlerActivity(), url, params, responseHandler);
    }

    private static void postRequest(boolean flag, boolean appendParams, String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        client.post2(flag, appendParams, responseHandler.getHandlerActivity(), url, params, responseHandler);
    }

    public void postClientAction(boolean isShowToast, boolean appendParames, RequestParams params, JsonHttpResponseHandler responseHandler) {
        params = addCommonParams(params);
        postRequest(isShowToast, appendParames, "https://gw.mall.example/client.action", params, responseHandler);
    }

    public void getCityList(boolean isShowToast, boolean appendParams, String url, JsonHttpResponseHandler responseHandler) {
        Log.d("APIService", (new StringBuilder()).append("getCityList cacheResult = ").append(appendParams).toString());
        // Sends null params, so this request carries none of the common fields.
        getRequest(isShowToast, appendParams, "http://groupbuy.mall.example/getCityList", null, responseHandler);
    }

    /**
     * Like postClientAction, but posts to a URL the caller supplies.
     */
    public void postUrl(boolean isShowToast, boolean appendParams, String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        params = addCommonParams(params);
        postRequest(isShowToast, appendParams, url, params, responseHandler);
    }

    public void getCurrentTeamList(boolean isShowToast, boolean appendParams, RequestParams params, JsonHttpResponseHandler responseHandler) {
        postRequest(isShowToast, appendParams, "http://groupbuy.mall.example/getCurrentTeamList", params, responseHandler);
    }

    public void getTeamBasicInfo(boolean isShowToast, boolean appendParams, RequestParams params, JsonHttpResponseHandler responseHandler) {
        postRequest(isShowToast, appendParams, "http://groupbuy.mall.example/getTeamBasicInfoById", params, responseHandler);
    }

    public void getCurrentTime(boolean isShowToast, boolean appendParams, RequestParams params, JsonHttpResponseHandler responseHandler) {
        getRequest(isShowToast, appendParams, "http://groupbuy.mall.example/getCurrentTime", params, responseHandler);
    }

    public void getAcsConfig(boolean isShowToast, boolean appendParams, RequestParams params, JsonHttpResponseHandler responseHandler) {
        getRequest(isShowToast, appendParams, "http://groupbuy.mall.example/getAcsConfig", params, responseHandler);
    }

    public void getCommentCount(boolean isShowToast, boolean appendParams, RequestParams params, JsonHttpResponseHandler responseHandler) {
        Log.d("APIService", (new StringBuilder()).append("getCommentCount cacheResult = ").append(appendParams).toString());
        // getCommentCount, getProductUrl, getCommentById and getDeliverInfoById all send a GET to
        // the same gateway path; only the params the caller builds tell them apart.
        getRequest(isShowToast, appendParams, "https://gw.mall.example/client.action", params, responseHandler);
    }

    public void getProductUrl(boolean isShowToast, boolean appendParams, RequestParams params, JsonHttpResponseHandler responseHandler) {
        Log.d("APIService", (new StringBuilder()).append("getProductURL cacheResult = ").append(appendParams).toString());
        getRequest(isShowToast, appendParams, "https://gw.mall.example/client.action", params, responseHandler);
    }

    public void getCommentById(boolean isShowToast, boolean appendParams, RequestParams params, JsonHttpResponseHandler responseHandler) {
        Log.d("APIService", (new StringBuilder()).append("getCommentById cacheResult = ").append(appendParams).toString());
        getRequest(isShowToast, appendParams, "https://gw.mall.example/client.action", params, responseHandler);
    }

    public void getDeliverInfoById(boolean isShowToast, boolean appendParams, RequestParams params, JsonHttpResponseHandler responseHandler) {
        Log.d("APIService", (new StringBuilder()).append("getDeliverInfoById cacheResult = ").append(appendParams).toString());
        getRequest(isShowToast, appendParams, "https://gw.mall.example/client.action", params, responseHandler);
    }

    public void getSkuListByTeamId(boolean isShowToast, boolean appendParams, RequestParams params, JsonHttpResponseHandler responseHandler) {
        postRequest(isShowToast, appendParams, "http://groupbuy.mall.example/getSkuListByTeamId", params, responseHandler);
    }

    /**
     * Posts to the same gateway path as postClientAction but does not add the common fields.
     */
    public void postClientRequest(boolean isShowToast, boolean appendParams, RequestParams params, JsonHttpResponseHandler jsonhttpresponsehandler) {
        postRequest(isShowToast, appendParams, "https://gw.mall.example/client.action", params, jsonhttpresponsehandler);
    }

    public void sendFeedback(boolean isShowToast, boolean appendParames, RequestParams params, JsonHttpResponseHandler responseHandler) {
        postRequest(isShowToast, appendParames, "http://groupbuy.mall.example/feedBack", params, responseHandler);
    }
}
