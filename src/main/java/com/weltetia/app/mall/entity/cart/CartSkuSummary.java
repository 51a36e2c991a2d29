/*
 * Holds a ware id and count, and writes them as the "Id" and "num" pair sent in a cart sync.
 */
package com.weltetia.app.mall.entity.cart;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车中一个商品的编号和数量，同步购物车时提交给服务器
 */
public class CartSkuSummary implements Serializable {

	private String id;
	private Integer num;

	public CartSkuSummary(String id, Integer num) {
		this.id = id;
		this.num = num;
	}

	public String getProductId() {
		return id;
	}

	public Integer getCount() {
		return num;
	}

	public void setCount(int num) {
		this.num = num;
	}

	public JSONObject toJSONObject() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("Id", id);
		// In org.json, putting a null value removes the key, so an unset count leaves "num" out.
		json.put("num", num);
		return json;
	}
}
