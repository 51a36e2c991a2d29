/*
 * Builds one message's detail from two JSON objects: detail supplies the creation time and text,
 * and others the linked order, ware and reply. Every field is a string or null except productId, a
 * Long.
 */
package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONObjectProxy;

/**
 * 消息详情：msgDetail holds the message, others the order or product and the answer it is about.
 */
public class MessageDetail {

	private String orderId;
	private Long productId;
	private String productImageUrl;
	private String productName;
	private String productAdWard;
	private String createdTime;
	private String content;
	private String askReplyTime;
	private String askReplyContent;

	/**
	 * others may be null; its fields then stay null.
	 */
	public MessageDetail(JSONObjectProxy detail, JSONObjectProxy others) {
		// detail is read with no null check, so it must be present.
		createdTime = detail.getStringOrNull("createdTime");
		content = detail.getStringOrNull("content");
		if (others != null) {
			orderId = others.getStringOrNull("orderId");
			// has is checked first so a missing wareId stays null rather than becoming optLong's
			// 0. For example, "123" gives 123L, and a present but non-numeric value gives 0.
			productId = others.has("wareId") ? others.optLong("wareId") : null;
			productImageUrl = others.getStringOrNull("imageUrl");
			productName = others.getStringOrNull("wareName");
			// The adWord key fills productAdWard.
			productAdWard = others.getStringOrNull("adWord");
			askReplyTime = others.getStringOrNull("replyTime");
			askReplyContent = others.getStringOrNull("replyContent");
		}
	}

	public String getOrderId() {
		return orderId;
	}

	public Long getProductId() {
		return productId;
	}

	public String getProductImageUrl() {
		return productImageUrl;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductAdWard() {
		return productAdWard;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public String getContent() {
		return content;
	}

	public String getAskReplyTime() {
		return askReplyTime;
	}

	public String getAskReplyContent() {
		return askReplyContent;
	}
}
