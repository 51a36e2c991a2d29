package com.lansabex.loopj.android.http;

import java.util.LinkedHashMap;
import java.util.Map;

import android.app.Activity;
import android.content.Context;

import com.loopj.android.http.RequestHandle;

/**
 * loopj's client with the app's request forms: get2/post2 tell the handler's activity about the
 * request (onHttp), may show a failure to the user and may keep the result in the response cache.
 */
public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {

	private Map<String, Object[]> responseCache;

	private long cacheMaxAge;

	/**
	 * Keeps the last good replies of cached requests (at most maxSizeMb megabytes, maxAgeHours
	 * hours old), used when a later request for the same URL and params fails.
	 */
	public void enableResponseCache(Context context, long maxAgeHours, final int maxSizeMb) {
		cacheMaxAge = maxAgeHours * 3600000L;
		responseCache = new LinkedHashMap<String, Object[]>(16, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<String, Object[]> eldest) {
				long size = 0;
				for (Object[] entry : values()) {
					size += ((byte[]) entry[1]).length;
				}
				return size > maxSizeMb * 1024L * 1024L;
			}
		};
	}

	public RequestHandle get2(boolean showError, boolean cacheResult, Activity activity, String url,
			RequestParams params, JsonHttpResponseHandler handler) {
		prepare(showError, cacheResult, url, params, handler);
		return get(activity, url, params, handler);
	}

	public RequestHandle post2(boolean showError, boolean cacheResult, Activity activity, String url,
			RequestParams params, JsonHttpResponseHandler handler) {
		prepare(showError, cacheResult, url, params, handler);
		return post(activity, url, params, handler);
	}

	private void prepare(boolean showError, boolean cacheResult, String url, RequestParams params,
			JsonHttpResponseHandler handler) {
		handler.showError = showError;
		handler.cache = cacheResult ? responseCache : null;
		handler.cacheMaxAge = cacheMaxAge;
		handler.cacheKey = getUrlWithQueryString(true, url, params);
		handler.onHttp();
	}
}
