package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;

/**
 * A banner of the home carousel (keys activityId, title, imageUrl): its picture, and the activity
 * whose page a tap opens.
 */
public class Commercial {

	private String id;
	private String title;
	private String imageUrl;

	public Commercial(JSONObjectProxy json) {
		id = json.getStringOrNull("activityId");
		title = json.getStringOrNull("title");
		imageUrl = json.getStringOrNull("imageUrl");
	}

	/**
	 * Entries without an image are skipped, as the carousel has nothing to show for them; a null
	 * array gives an empty list. type is the banner kind the reply was asked for.
	 */
	public static ArrayList<Commercial> toList(JSONArrayPoxy array, int type) {
		ArrayList<Commercial> list = new ArrayList<Commercial>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null && json.getStringOrNull("imageUrl") != null) {
				list.add(new Commercial(json));
			}
		}
		return list;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
