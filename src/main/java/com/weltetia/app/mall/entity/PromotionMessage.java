package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;

/**
 * A sales activity (keys activityId, catelogyId, title, content, imageUrl, endDate).
 */
public class PromotionMessage {

	private String activityId;
	private String categoryId;
	private String title;
	private String content;
	private String imageUrl;
	private String endDate;

	public PromotionMessage(JSONObjectProxy json) {
		activityId = json.getStringOrNull("activityId");
		categoryId = json.getStringOrNull("catelogyId");
		title = json.getStringOrNull("title");
		content = json.getStringOrNull("content");
		imageUrl = json.getStringOrNull("imageUrl");
		endDate = json.getStringOrNull("endDate");
	}

	/**
	 * A null array gives an empty list, and null entries are skipped. type is the list the
	 * reply was asked for.
	 */
	public static ArrayList<PromotionMessage> toList(JSONArrayPoxy array, int type) {
		ArrayList<PromotionMessage> list = new ArrayList<PromotionMessage>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null) {
				list.add(new PromotionMessage(json));
			}
		}
		return list;
	}

	public String getActivityId() {
		return activityId;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getEndDate() {
		return endDate;
	}
}
