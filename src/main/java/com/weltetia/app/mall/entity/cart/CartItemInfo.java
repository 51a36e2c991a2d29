/*
 * A cart item built from JSON, passing null for the pack id and type.
 */
package com.weltetia.app.mall.entity.cart;

import org.json.JSONObject;

/**
 * 购物车中的一个普通商品或可选的赠品
 */
public class CartItemInfo extends CartYbDetail {

	public CartItemInfo(JSONObject json) {
		super(json, null, null);
	}
}
