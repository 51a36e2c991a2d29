package com.weltetia.app.stuan.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品评论
 */
@SuppressWarnings("serial")
public class CommentItem implements Serializable {

	private String title;
	private String username;
	private String insertTime;
	private String content;
	private Integer score;

	/**
	 * Reads title, username, insertTime, content and score (0 to 5 stars) of each object; entries
	 * that are not objects are skipped, and a null array gives an empty list.
	 */
	public static ArrayList<CommentItem> parseList(JSONArray array) {
		ArrayList<CommentItem> list = new ArrayList<CommentItem>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject json = array.optJSONObject(i);
			if (json != null) {
				CommentItem item = new CommentItem();
				item.title = json.optString("title");
				item.username = json.optString("username");
				item.insertTime = json.optString("insertTime");
				item.content = json.optString("content");
				item.score = json.optInt("score");
				list.add(item);
			}
		}
		return list;
	}

	public String getTitle() {
		return title;
	}

	public String getUsername() {
		return username;
	}

	public String getInsertTime() {
		return insertTime;
	}

	public String getContent() {
		return content;
	}

	public Integer getScore() {
		return score;
	}
}
