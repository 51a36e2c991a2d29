/*
 * A JSONArray whose object getters return JSONObjectProxy, so lookups on nested items get the
 * null-returning helpers.
 */
package com.weltetia.app.mall.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONArray whose objects come back as JSONObjectProxy.
 */
public class JSONArrayPoxy extends JSONArray {

	public JSONArrayPoxy() {
		super();
	}

	public JSONArrayPoxy(JSONArray jsonArray) {
		for (int i = 0; i < jsonArray.length(); i++) {
			// Elements are put as they are, so nested objects stay plain JSONObjects until read
			// through a getter below.
			put(jsonArray.opt(i));
		}
	}

	@Override
	public JSONObjectProxy getJSONObject(int index) throws JSONException {
		// Wraps a new copy on each call. Keys set on the returned proxy do not change the array.
		return new JSONObjectProxy(super.getJSONObject(index));
	}

	public JSONObjectProxy getJSONObjectOrNull(int index) {
		JSONObject o = optJSONObject(index);
		return o == null ? null : new JSONObjectProxy(o);
	}
}
