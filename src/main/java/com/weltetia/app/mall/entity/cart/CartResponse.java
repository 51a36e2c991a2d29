/*
 * Parses a cart sync reply from a JSON proxy; a null proxy leaves every field null, and a reply
 * without "cartInfo" leaves the cart contents null.
 */
package com.weltetia.app.mall.entity.cart;

import org.json.JSONObject;

import com.weltetia.app.mall.utils.JSONObjectProxy;

/**
 * 购物车同步的返回：出错信息、提示，以及购物车内容（空购物车时为 null）
 */
public class CartResponse {

	private String errorMessage;
	private String tip;
	private CartResponseInfo responseInfo;

	public CartResponse(JSONObjectProxy json) {
		if (json != null) {
			errorMessage = json.optString("errorMessage", null);
			tip = json.optString("tip", null);
			JSONObject cartInfo = json.optJSONObject("cartInfo");
			if (cartInfo != null) {
				responseInfo = new CartResponseInfo(cartInfo);
			}
		}
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getTip() {
		return tip;
	}

	public CartResponseInfo getResponseInfo() {
		return responseInfo;
	}

	/**
	 * 金额在购物车内容里：总价、优惠、返现
	 */
	public CartResponseInfo getPriceInfo() {
		// Returns the same CartResponseInfo object as getResponseInfo, so it is null whenever the
		// reply had no cart.
		return responseInfo;
	}
}
