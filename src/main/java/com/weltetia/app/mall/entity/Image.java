package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One picture of a ware or a comment: bigpath for the full view, newpath for the thumbnail.
 */
public class Image implements Serializable {

	private String big;
	private String small;

	public Image(JSONObjectProxy json) {
		big = json.getStringOrNull("bigpath");
		small = json.getStringOrNull("newpath");
	}

	/**
	 * A null array gives an empty list, and null entries are skipped.
	 */
	public static ArrayList<Image> toList(JSONArrayPoxy array) {
		ArrayList<Image> list = new ArrayList<Image>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null) {
				list.add(new Image(json));
			}
		}
		return list;
	}

	public String getBig() {
		return big;
	}

	public String getSmall() {
		return small;
	}
}
