/*
 * Holds one function entry read from a JSON object: its id, name, raw params string and a value
 * taken from that params string. The constructor fills the fields in order, and the params string
 * is stored before the value is taken from it. parseList builds a list of these from a JSON array.
 * All getters return "" instead of null or empty text.
 */
package com.weltetia.app.mall.entity;

import android.text.TextUtils;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;

public class JDFuctionModels implements Serializable {

	private String functionId;

	private String params;

	private String functionName;

	private String paramValue;

	/**
	 * The fields are read one after another, so if one getString call throws a JSONException, the
	 * fields after it stay null and their getters return "".
	 */
	public JDFuctionModels(JSONObjectProxy jsonObject) {
		try {
			setFunctionId(jsonObject.getString("functionID"));
			setParams(jsonObject.getString("params"));
			setFunctionName(jsonObject.getString("functionName"));

			// This runs after setParams because extractValue reads the params through getParams,
			// which maps a missing value to "".
			setParamValue(extractValue(getParams()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null array gives an empty list and null elements are skipped. Any exception ends the loop,
	 * and the entries parsed before it are still returned.
	 */
	public static ArrayList<JDFuctionModels> parseList(JSONArrayPoxy proxy) {
		ArrayList<JDFuctionModels> list = new ArrayList<JDFuctionModels>();
		if (proxy == null) {
			return list;
		}
		try {
			for (int i = 0; i < proxy.length(); i++) {
				JSONObjectProxy jsonObject = proxy.getJSONObject(i);
				if (jsonObject != null) {
					list.add(new JDFuctionModels(jsonObject));
				}
			}
		} catch (Exception e) {
			if (Log.D) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Splits on "=" and keeps the trimmed second piece. For example, "type = 3" gives "3" and
	 * "a=b=c" gives "b". Input with no "=" gives fewer than two pieces, so the result is "".
	 */
	private String extractValue(String mKeyValue) {
		String value = String.valueOf("");
		if (mKeyValue != null) {
			String[] result = TextUtils.split(mKeyValue, "=");
			if (result.length >= 2) {
				value = result[1].trim();
			}
		}
		return value;
	}

	/**
	 * @param functionId
	 *            the functionId to set
	 */
	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	/**
	 * @param params
	 *            the params to set
	 */
	public void setParams(String params) {
		this.params = params;
	}

	/**
	 * @param functionName
	 *            the functionName to set
	 */
	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	/**
	 * @param paramValue
	 *            the paramValue to set
	 */
	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public String getFunctionId() {
		return TextUtils.isEmpty(functionId) ? String.valueOf("") : functionId;
	}

	public String getFunctionName() {
		return TextUtils.isEmpty(functionName) ? String.valueOf("")
				: functionName;
	}

	public String getParams() {
		return TextUtils.isEmpty(params) ? String.valueOf("") : params;
	}

	/**
	 * @return the paramValue
	 */
	public String getType() {
		return TextUtils.isEmpty(paramValue) ? String.valueOf("") : paramValue;
	}

}
