/*
 * Holds one virtual-order entry read from JSON: icon, function id, optional type and fold flag,
 * URL and title. parseList turns a JSON array into a list of these. The string getters return ""
 * instead of null or empty text.
 */
package com.weltetia.app.mall.entity;

import android.text.TextUtils;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;

public class JdVirtualOrder implements Serializable {

	private String icon;
	private String functionId;
	private String url;
	private String title;
	/**
	 * Stays 0 when the JSON has no foldFlag. The same is true of type.
	 */
	private int foldFlag;

	private int type;

	public JdVirtualOrder() {

	}

	/**
	 * The strict string reads throw on a missing key, and any setter after that call is skipped.
	 * For example, if "url" is missing, the title stays null and getTitle returns "". The two ints
	 * are read with the lenient reader and are only stored when present.
	 */
	public JdVirtualOrder(JSONObjectProxy jsonObj) {
		try {
			setIcon(jsonObj.getString("icon"));
			setFunctionId(jsonObj.getString("functionId"));
			Integer typeValue = jsonObj.getIntOrNull("type");
			if (typeValue != null) {
				setType(typeValue);
			}
			Integer foldFlagValue = jsonObj.getIntOrNull("foldFlag");
			if (foldFlagValue != null) {
				setFoldFlag(foldFlagValue);
			}
			setUrl(jsonObj.getString("url"));
			setTitle(jsonObj.getString("title"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * A null array gives an empty list and null elements are skipped. A JSONException ends the
	 * loop, and the entries parsed before it are still returned.
	 */
	public static ArrayList<JdVirtualOrder> parseList(JSONArrayPoxy jsonArr) {
		ArrayList<JdVirtualOrder> list = new ArrayList<JdVirtualOrder>();
		if (jsonArr == null) {
			return list;
		}
		try {
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObjectProxy jsonObject = jsonArr.getJSONObject(i);
				if (jsonObject != null) {
					JdVirtualOrder temp = new JdVirtualOrder(jsonObject);
					list.add(temp);
				}
			}
		} catch (JSONException e) {
			if (Log.D) {
				e.printStackTrace();
			}
		}
		return list;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setFoldFlag(int foldFlag) {
		this.foldFlag = foldFlag;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTitle(String title) {
		this.title = title;
	}


	public String getFunctionId() {
		return TextUtils.isEmpty(functionId) ? String.valueOf("") : functionId;
	}

	public String getIcon() {
		return TextUtils.isEmpty(icon) ? String.valueOf("") : icon;
	}

	public String getTitle() {
		return TextUtils.isEmpty(title) ? String.valueOf("") : title;
	}

	public String getUrl() {
		return TextUtils.isEmpty(url) ? String.valueOf("") : url;
	}

}
