/*
 * Wraps one shared asynchronous HTTP client that stores cookies persistently and has a response
 * cache enabled, and sends every request as a post through it. Callers must get the instance with
 * a context before sending requests, and cancellation uses the same client.
 */
package com.lansabex;

import android.content.Context;

import com.lansabex.loopj.android.http.AsyncHttpClient;
import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.lansabex.loopj.android.http.PersistentCookieStore;
import com.lansabex.loopj.android.http.RequestParams;

public class APIService {

	private static APIService instance = null;
	/**
	 * Static, and set only by the context constructor, so cancelAllRequest works only after
	 * getInstance has run.
	 */
	private static AsyncHttpClient client = null;

	private APIService() {

	}

	private APIService(Context context) {
		client = new AsyncHttpClient();
		PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
		client.setCookieStore(myCookieStore);
		client.enableResponseCache(context, 1L, 1);
	}

	public static void cancelAllRequest(Context context) {
		client.cancelRequests(context, true);
	}

	public static APIService getInstance(Context context) {
		if (instance == null) {
			instance = new APIService(context);
		}
		return instance;
	}

	private static void post(boolean isUseCache, boolean isServiceConfig, String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
		// The handler's activity is passed as the request context, which is the context
		// cancelAllRequest matches when it cancels.
		client.post2(isUseCache, isServiceConfig, responseHandler.getHandlerActivity(), url, params, responseHandler);
	}

	public void sendRequest(boolean isUseCache, boolean isServiceConfig, String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
		post(isUseCache, isServiceConfig, url, params, responseHandler);

	}

}
