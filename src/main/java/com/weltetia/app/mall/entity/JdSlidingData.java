/*
 * Holds one sliding section's title, top bar color, top bar image, template and its function
 * models, kept as a raw JSON array. parseList keeps only sections that have a non-empty template
 * and at least one function model. The raw array has the JSONArrayPoxy type that
 * JDFuctionModels.parseList takes.
 */
package com.weltetia.app.mall.entity;

import android.text.TextUtils;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;

public class JdSlidingData implements Serializable {

	private String title;

	private String topBarColor;

	private String topBarImg;

	private String templet;

	private JSONArrayPoxy functionModels;

	public JdSlidingData(JSONObjectProxy jsonObject) {
		try {
			setTitle(jsonObject.getStringOrNull("title"));
			setTopBarColor(jsonObject.getStringOrNull("topBarColor"));
			setFunctionModels(jsonObject.getJSONArrayOrNull("fuctionModels"));
			setTemplet(jsonObject.getStringOrNull("templet"));
			setTopBarImg(jsonObject.getStringOrNull("topBarImg"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null array gives an empty list. A section is dropped when its templet is empty or its
	 * function-model array is missing or empty.
	 */
	public static ArrayList<JdSlidingData> parseList(JSONArrayPoxy proxy) {
		ArrayList<JdSlidingData> list = new ArrayList<JdSlidingData>();
		if (proxy == null) {
			return list;
		}
		try {
			for (int i = 0; i < proxy.length(); i++) {
				JSONObjectProxy jsonObject = proxy.getJSONObject(i);
				if (jsonObject != null) {
					JdSlidingData temp = new JdSlidingData(jsonObject);
					if (!TextUtils.isEmpty(temp.getTemplet())
							&& temp.getJDFuctionModels().length() > 0) {
						list.add(temp);
					}
				}
			}
		} catch (JSONException e) {
			if (Log.D) {
				e.printStackTrace();
			}
		}
		return list;
	}

	public void setFunctionModels(JSONArrayPoxy functionModels) {
		this.functionModels = functionModels;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTopBarColor(String topBarColor) {
		this.topBarColor = topBarColor;
	}

	public void setTemplet(String templet) {
		this.templet = templet;
	}

	public void setTopBarImg(String topBarImg) {
		this.topBarImg = topBarImg;
	}

	/**
	 * A null or empty stored array is replaced by a new empty array, so callers never get null.
	 */
	public JSONArrayPoxy getJDFuctionModels() {
		if (functionModels == null || functionModels.length() == 0) {
			return new JSONArrayPoxy();
		}
		return functionModels;
	}

	public String getTemplet() {
		return TextUtils.isEmpty(templet) ? "" : templet;
	}

	public String getTitle() {
		return TextUtils.isEmpty(title) ? String.valueOf("") : title;
	}

	public String getTopBarColor() {
		return TextUtils.isEmpty(topBarColor) ? String.valueOf("")
				: topBarColor;
	}

	/**
	 * Returns the top bar image, not a separate URL field.
	 */
	public String getUrl() {
		return TextUtils.isEmpty(topBarImg) ? "" : topBarImg;
	}

}
