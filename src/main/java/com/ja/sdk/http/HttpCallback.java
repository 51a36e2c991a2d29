/*
 * Callback contract for an upload: onStart before the request, then onSuccess or onError by
 * response code.
 */
package com.ja.sdk.http;

import org.json.JSONArray;

public interface HttpCallback {
	public abstract void onSuccess(JSONArray jsonObject) throws Exception;

	public abstract void onError(String url, JSONArray data) throws Exception;

	public abstract void onStart(String url, JSONArray data) throws Exception;
}
