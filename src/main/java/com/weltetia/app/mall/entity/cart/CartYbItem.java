/*
 * Parses one added service: the id and type of the line or pack it belongs to, and an optional
 * nested detail line, which is exposed as its sku.
 */
package com.weltetia.app.mall.entity.cart;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 加在商品或搭配购上的一个延保：id 是所属商品或搭配购，title 是该搭配购的类型
 */
public class CartYbItem implements Serializable, YbSelectedPack {

	private String id;
	private String title;
	private CartYbDetail detail;

	CartYbItem(JSONObject json, CartYbDetail owner) {
		// With no "Id" in the JSON, the owner line's id is used.
		this.id = json.optString("Id", owner.getId());
		this.title = json.optString("title");
		JSONObject detail = json.optJSONObject("detail");
		// A missing "detail" leaves both getDetail and getSku returning null.
		this.detail = detail == null ? null : new CartYbDetail(detail, null, null);
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public CartYbDetail getDetail() {
		return detail;
	}

	@Override
	public YbPackSku getSku() {
		return detail;
	}

	@Override
	public String getPackId() {
		return id;
	}

	@Override
	public String getPackType() {
		return title;
	}
}
