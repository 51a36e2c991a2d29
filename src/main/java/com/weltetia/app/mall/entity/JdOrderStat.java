/*
 * Holds one order statistic (icon, function id, count, URL, name) read with strict getString
 * calls. parseList turns a JSON array into a list of these. The no-argument constructor leaves
 * every field null so the setters can fill them by hand. The getters return stored values as they
 * are, including null.
 */
package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;

public class JdOrderStat implements Serializable {

	private String icon;
	private String functionId;
	private String count;
	private String url;
	private String name;

	public JdOrderStat() {
	}

	/**
	 * If one field is missing, the getString call throws and every field after it stays null. For
	 * example, a missing "count" also leaves url and name unset.
	 */
	public JdOrderStat(JSONObjectProxy jsonObj) {
		try {
			setIcon(jsonObj.getString("icon"));
			setFunctionId(jsonObj.getString("functionId"));
			setCount(jsonObj.getString("count"));
			setUrl(jsonObj.getString("url"));
			setName(jsonObj.getString("name"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * A null array returns null. The list is created before the loop, so a JSONException part way
	 * through still returns the stats parsed so far.
	 */
	public static ArrayList<JdOrderStat> parseList(JSONArrayPoxy jsonArr) {
		if (jsonArr == null) {
			return null;
		}
		ArrayList<JdOrderStat> list = null;

		try {
			list = new ArrayList<JdOrderStat>();
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObjectProxy jsonObj = jsonArr.getJSONObject(i);
				JdOrderStat temp = new JdOrderStat(jsonObj);
				list.add(temp);
			}
		} catch (JSONException e) {
			if (Log.V) {
				Log.v("Ware", e.getMessage());
			}
		}
		return list;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCount() {
		return count;
	}

	public String getFunctionId() {
		return functionId;
	}

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

}
