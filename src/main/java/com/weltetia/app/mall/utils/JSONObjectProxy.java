/*
 * A JSONObject copy whose object and array getters return proxies. The *OrNull getters return null
 * instead of throwing when a key is missing or of the wrong type. Nesting is wrapped lazily, one
 * level per getter call.
 */
package com.weltetia.app.mall.utils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject whose nested objects and arrays come back as proxies, with getters that answer null
 * instead of throwing when a key is missing or of another type.
 */
public class JSONObjectProxy extends JSONObject {

	public JSONObjectProxy() {
		super();
	}

	public JSONObjectProxy(JSONObject jsonObject) {
		try {
			for (Iterator<String> i = jsonObject.keys(); i.hasNext();) {
				String name = i.next();
				// Copies only the top level. Nested values keep their original objects.
				put(name, jsonObject.get(name));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public JSONObjectProxy getJSONObject(String name) throws JSONException {
		// Returns a new proxy each time, so writes to it do not reach this object.
		return new JSONObjectProxy(super.getJSONObject(name));
	}

	@Override
	public JSONArrayPoxy getJSONArray(String name) throws JSONException {
		return new JSONArrayPoxy(super.getJSONArray(name));
	}

	public JSONObjectProxy getJSONObjectOrNull(String name) {
		JSONObject o = optJSONObject(name);
		return o == null ? null : new JSONObjectProxy(o);
	}

	public JSONArrayPoxy getJSONArrayOrNull(String name) {
		JSONArray a = optJSONArray(name);
		return a == null ? null : new JSONArrayPoxy(a);
	}

	public String getStringOrNull(String name) {
		// isNull is true for a missing key and for JSON null. Other values are coerced to text, so
		// the number 5 becomes "5".
		return isNull(name) ? null : optString(name);
	}

	public Integer getIntOrNull(String name) {
		try {
			// getInt coerces what it can, so the string "12" gives 12. A missing key or
			// non-numeric text gives null.
			return getInt(name);
		} catch (JSONException e) {
			return null;
		}
	}

	public Boolean getBooleanOrNull(String name) {
		try {
			// A missing key or a value getBoolean cannot read as a boolean gives null.
			return getBoolean(name);
		} catch (JSONException e) {
			return null;
		}
	}
}
