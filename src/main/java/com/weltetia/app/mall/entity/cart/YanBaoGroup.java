/*
 * Parses one service group (its id, name and option list) and hands the same pack id and type to
 * every option it builds.
 */
package com.weltetia.app.mall.entity.cart;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一类延保服务（如延长保修、意外保护）及其可选项
 */
public class YanBaoGroup implements Serializable {

	private String id;
	private String name;
	private ArrayList<CartYbSelection> options = new ArrayList<CartYbSelection>();

	public YanBaoGroup(JSONObject json, String packId, String packType) {
		this.id = json.optString("Id");
		this.name = json.optString("Name");
		JSONArray array = json.optJSONArray("options");
		// A missing "options" array leaves the list empty rather than null.
		for (int i = 0; array != null && i < array.length(); i++) {
			options.add(new CartYbSelection(array.optJSONObject(i), packId, packType));
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public ArrayList<CartYbSelection> getOptions() {
		return options;
	}
}
