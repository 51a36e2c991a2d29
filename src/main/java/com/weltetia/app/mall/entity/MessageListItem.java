/*
 * Holds one message-list entry copied from a JSON object, with type and readStatus as nullable
 * Integers. parseList keeps the array's order and skips null entries. setReadStatus lets a screen
 * mark an item locally, and isUnread reflects the change.
 */
package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 消息列表的一项。Handed to the detail screen as an Intent extra, so it keeps plain fields only.
 */
public class MessageListItem implements Serializable {

	private String msgId;
	private Integer type;
	private String title;
	private String content;
	private String createdTime;
	private Integer readStatus;

	public MessageListItem(JSONObjectProxy jsonObj) {
		msgId = jsonObj.getStringOrNull("msgId");
		type = jsonObj.getIntOrNull("type");
		title = jsonObj.getStringOrNull("title");
		content = jsonObj.getStringOrNull("content");
		createdTime = jsonObj.getStringOrNull("createdTime");
		readStatus = jsonObj.getIntOrNull("readStatus");
	}

	/**
	 * Returns null for a null array.
	 */
	public static ArrayList<MessageListItem> parseList(JSONArrayPoxy jsonArr) {
		if (jsonArr == null) {
			return null;
		}
		ArrayList<MessageListItem> list = new ArrayList<MessageListItem>();
		for (int i = 0; i < jsonArr.length(); i++) {
			JSONObjectProxy jo = jsonArr.getJSONObjectOrNull(i);
			if (jo != null) {
				list.add(new MessageListItem(jo));
			}
		}
		return list;
	}

	public String getMsgId() {
		return msgId;
	}

	public Integer getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	/**
	 * 阅读状态为0即未读；a missing status counts as unread.
	 */
	public boolean isUnread() {
		// Any non-zero status counts as read. For example, after setReadStatus(1) the item is no
		// longer unread, and setReadStatus(null) or setReadStatus(0) makes it unread again.
		return readStatus == null || readStatus.intValue() == 0;
	}

	public void setReadStatus(Integer readStatus) {
		this.readStatus = readStatus;
	}
}
