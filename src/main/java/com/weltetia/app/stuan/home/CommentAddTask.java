/*
 * Appends comments parsed from a response's "commentInfoList" array to the adapter's existing
 * comment list, then refreshes the adapter. Each run adds to the comments already held and does
 * not replace them.
 */
package com.weltetia.app.stuan.home;

import com.weltetia.app.stuan.model.CommentItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentAddTask implements Runnable {
	private final JSONObject commentJson;
	final CommentListLayout.CommentListAdapter owner;
	
	CommentAddTask(CommentListLayout.CommentListAdapter owner, JSONObject commentJson) {
		this.owner = owner;
		this.commentJson = commentJson;
	}
	@Override
	public void run() {
		try {
			JSONArray array = commentJson.getJSONArray("commentInfoList");
			// If the key is missing or parsing throws a JSONException, nothing is added, but the
			// adapter is still notified below.
			owner.comments.addAll(CommentItem.parseList(array));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		owner.notifyDataSetChanged(); // 刷新数据
	}
}
