/*
 * Holds one shopping tile read from a JSON object: title, image URL, function id and an int type.
 * The constructor uses the lenient OrNull readers and catches any exception, so a bad field never
 * stops construction. parseList turns a JSON array into a list of tiles and skips null elements.
 */
package com.weltetia.app.mall.entity;

import android.text.TextUtils;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;

public class JDShoppingModel implements Serializable {

	private String title;

	private String imageUrl;

	private String functionId;

	private String activityId;

	private int type;

	public JDShoppingModel(JSONObjectProxy jsonObject) {
		try {
			// The type is read last, so if reading it fails, the three string fields are already
			// set and type keeps its default of 0.
			setTitle(jsonObject.getStringOrNull("title"));
			setImageUrl(jsonObject.getStringOrNull("url"));
			setFunctionId(jsonObject.getStringOrNull("functionId"));
			setType(jsonObject.getIntOrNull("type"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A null array gives an empty list. A JSONException ends the loop, but the tiles parsed before
	 * it are still returned.
	 */
	public static ArrayList<JDShoppingModel> parseList(JSONArrayPoxy proxy) {
		ArrayList<JDShoppingModel> list = new ArrayList<JDShoppingModel>();
		if (proxy == null) {
			return list;
		}
		try {
			for (int i = 0; i < proxy.length(); i++) {
				JSONObjectProxy jsonObject = proxy.getJSONObject(i);
				if (jsonObject != null) {
					list.add(new JDShoppingModel(jsonObject));
				}
			}
		} catch (JSONException e) {
			if (Log.D) {
				e.printStackTrace();
			}
		}
		return list;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	/**
	 * Nothing shown here assigns activityId, so this returns "" unless it is set some other way.
	 */
	public String getActivityId() {
		return TextUtils.isEmpty(activityId) ? String.valueOf("") : activityId;
	}

	public String getFunctionId() {
		return TextUtils.isEmpty(functionId) ? String.valueOf("") : functionId;
	}

	/**
	 * Unlike the other getters, this one can return null.
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	public String getTitle() {
		return TextUtils.isEmpty(title) ? String.valueOf("") : title;
	}

}
