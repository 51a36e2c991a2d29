/*
 * Holds a pack's id, count, type, an optional packType, and two lists of CartSkuSummary, and
 * writes them back as JSON. The skus and gifts arrays in that JSON come from
 * CartSummary.toJSONArray. The two shorter constructors pass null for packType, and the
 * two-argument one also passes null for sType.
 */
package com.weltetia.app.mall.entity.cart;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车中一条搭配购（套装、满赠、延保）的编号、数量、类型，以及其中的商品和礼品
 */
public class CartPackSummary implements Serializable {

	private String id;
	private String packType;
	private Integer num;
	private String sType;
	private ArrayList<CartSkuSummary> items = new ArrayList<CartSkuSummary>();
	private ArrayList<CartSkuSummary> gifts = new ArrayList<CartSkuSummary>();

	public CartPackSummary(String id, Integer num) {
		this(id, null, num, null);
	}

	public CartPackSummary(String id, Integer num, String sType) {
		this(id, null, num, sType);
	}

	/**
	 * @param packType 延保所在搭配购的类型
	 */
	public CartPackSummary(String id, String packType, Integer num, String sType) {
		this.id = id;
		this.packType = packType;
		this.num = num;
		this.sType = sType;
	}

	public String getId() {
		return id;
	}

	public int getCount() {
		// A null num counts as 0.
		return num == null ? 0 : num;
	}

	public String getType() {
		return sType;
	}

	public ArrayList<CartSkuSummary> getItems() {
		return items;
	}

	/**
	 * addItem and addSku both append to the same items list.
	 */
	public void addItem(CartSkuSummary item) {
		items.add(item);
	}

	public void addSku(CartSkuSummary sku) {
		items.add(sku);
	}

	public void addGift(CartSkuSummary gift) {
		gifts.add(gift);
	}

	public JSONObject toJSONObject() throws JSONException {
		JSONObject json = new JSONObject();
		// In org.json, putting a null value removes the key. So a null num, sType or packType is
		// left out of the JSON rather than written as null.
		json.put("Id", id);
		json.put("num", num);
		json.put("sType", sType);
		json.put("packType", packType);
		// The items are written under skus.
		json.put("skus", CartSummary.toJSONArray(items));
		json.put("gifts", CartSummary.toJSONArray(gifts));
		return json;
	}
}
