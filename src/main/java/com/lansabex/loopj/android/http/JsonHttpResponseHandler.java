package com.lansabex.loopj.android.http;

import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.widget.Toast;

/**
 * loopj's JSON handler, bound to the Activity that shows the result. AsyncHttpClient calls
 * onHttp before the request goes out, shows failures to the user when asked to, and answers a
 * failed request from its response cache when the result was cached before.
 */
public class JsonHttpResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {

	private Activity activity;

	boolean showError;

	Map<String, Object[]> cache;

	String cacheKey;

	long cacheMaxAge;

	public JsonHttpResponseHandler() {
		super();
	}

	public JsonHttpResponseHandler(Activity activity) {
		super();
		this.activity = activity;
	}

	public Activity getHandlerActivity() {
		return activity;
	}

	/**
	 * Called on the caller's thread just before the request is sent.
	 */
	public void onHttp() {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (cache != null) {
			synchronized (cache) {
				cache.put(cacheKey, new Object[] { System.currentTimeMillis(), responseBody });
			}
		}
		super.onSuccess(statusCode, headers, responseBody);
	}

	/**
	 * Parses the reply on the handler's own thread (loopj parses on another one), so that
	 * onSuccess comes before onFinish.
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseBody) {
		Object json;
		try {
			json = parseResponse(responseBody);
		} catch (JSONException e) {
			onFailure(statusCode, headers, e, (JSONObject) null);
			return;
		}
		if (json instanceof JSONArray) {
			onSuccess(statusCode, headers, (JSONArray) json);
		} else if (json == null || json instanceof JSONObject) {
			onSuccess(statusCode, headers, (JSONObject) json);
		} else {
			onFailure(statusCode, headers, new JSONException("Unexpected type " + json.getClass().getName()), (JSONObject) null);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Object[] cached = null;
		if (cache != null) {
			synchronized (cache) {
				cached = cache.get(cacheKey);
			}
		}
		if (cached != null && System.currentTimeMillis() - (Long) cached[0] < cacheMaxAge) {
			super.onSuccess(200, headers, (byte[]) cached[1]);
			return;
		}
		if (showError && activity != null) {
			Toast.makeText(activity, String.valueOf(error), Toast.LENGTH_SHORT).show();
		}
		super.onFailure(statusCode, headers, responseBody, error);
	}
}
