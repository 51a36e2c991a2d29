/*
 * Turns the comment list of a reply into Comment objects, keeping each entry's content and score
 * as getStringOrNull and getIntOrNull return them.
 */
package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;

/**
 * A ware's comment of the comment list (keys content, score).
 */
public class Comment {

	private String content;

	private Integer score;

	/**
	 * A null array gives an empty list, and null entries are skipped, so the list can be shorter
	 * than the array but keeps its order.
	 */
	public static ArrayList<Comment> toList(JSONArrayPoxy array) {
		ArrayList<Comment> list = new ArrayList<Comment>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null) {
				Comment comment = new Comment();
				comment.content = json.getStringOrNull("content");
				comment.score = json.getIntOrNull("score");
				list.add(comment);
			}
		}
		return list;
	}

	public String getContent() {
		return content;
	}

	public Integer getScore() {
		return score;
	}
}
