/*
 * Holds one buyer review, read once in the constructor from a reply object and not changed after
 * that. The json argument must not be null, because the constructor calls methods on it directly.
 * The images array is turned into Image objects by Image.toList.
 */
package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A buyer's review with its photos (keys title, userId, creationTime, content, images).
 */
public class OrderComment implements Serializable {

	private String title;
	private String userId;
	private String creationTime;
	private String content;
	private ArrayList<Image> imageList;

	public OrderComment(JSONObjectProxy json) {
		title = json.getStringOrNull("title");
		userId = json.getStringOrNull("userId");
		creationTime = json.getStringOrNull("creationTime");
		content = json.getStringOrNull("content");
		// Only the images key becomes objects; every other key is kept as the raw string from the
		// reply.
		imageList = Image.toList(json.getJSONArrayOrNull("images"));
	}

	public String getTitle() {
		return title;
	}

	public String getUserId() {
		return userId;
	}

	public String getCreationTime() {
		return creationTime;
	}

	public String getContent() {
		return content;
	}

	/** Never null. */
	public ArrayList<Image> getImageList() {
		return imageList;
	}
}
