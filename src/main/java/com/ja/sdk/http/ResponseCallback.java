package com.ja.sdk.http;

import org.json.JSONObject;

/**
 * HttpPoster calls onStart before sending, onFinish with the receiver's reply on HTTP 200 and
 * onError with the url on any other outcome.
 */
public interface ResponseCallback {
	public abstract void onStart(String url, JSONObject data) throws Exception;

	public abstract void onFinish(JSONObject reply) throws Exception;

	public abstract void onError(String url, JSONObject data) throws Exception;
}
