/*
 * Holds the wares and packs to add, and turns them into one JSON object with "skus" and "packs"
 * arrays, each item written by its own toJSONObject.
 */
package com.weltetia.app.mall.entity.cart;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加入购物车的商品和搭配购
 */
public class CartSummary {

	private ArrayList<CartSkuSummary> skus;
	private ArrayList<CartPackSummary> packs;

	public CartSummary(ArrayList<CartSkuSummary> skus, ArrayList<CartPackSummary> packs) {
		this.skus = skus;
		this.packs = packs;
	}

	public JSONObject toJSONObject() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("skus", toJSONArray(skus));
		json.put("packs", toJSONArray(packs));
		return json;
	}

	/**
	 * A null list gives an empty array; null entries are left out.
	 */
	static JSONArray toJSONArray(ArrayList<?> list) throws JSONException {
		JSONArray array = new JSONArray();
		if (list != null) {
			for (Object item : list) {
				// The sku check comes first, so an item of both kinds is written as a sku. Items
				// of any other type are dropped without error.
				if (item instanceof CartSkuSummary) {
					array.put(((CartSkuSummary) item).toJSONObject());
				} else if (item instanceof CartPackSummary) {
					array.put(((CartPackSummary) item).toJSONObject());
				}
			}
		}
		return array;
	}
}
