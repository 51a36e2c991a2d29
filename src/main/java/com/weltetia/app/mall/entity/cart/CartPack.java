/*
 * Reads one pack row of the cart reply with org.json's opt getters. A missing Id or sType gives
 * "", a missing num gives 0, and a missing checked gives false. The skus become CartYbDetail items
 * that carry this pack's id and sType, and they go into the inherited items list. gifts and
 * canSelectGifts are kept in this class's own lists.
 */
package com.weltetia.app.mall.entity.cart;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 购物车中的一条搭配购：类型 "4" 的套装整体计数，其他类型（满赠等）按其中的商品计数
 */
public class CartPack extends CartPackSummary implements CartGroup {

	private String name;
	private String price;
	private boolean checked;
	private ArrayList<CartItemInfo> gifts = new ArrayList<CartItemInfo>();
	private ArrayList<CartItemInfo> canSelectGifts = new ArrayList<CartItemInfo>();

	public CartPack(JSONObject json) {
		super(json.optString("Id"), json.optInt("num"), json.optString("sType"));
		this.name = json.optString("Name");
		this.price = json.optString("price");
		this.checked = json.optBoolean("checked");
		JSONArray skus = json.optJSONArray("skus");
		for (int i = 0; skus != null && i < skus.length(); i++) {
			// getId() and getType() already return the values just passed to super, so each item
			// gets this pack's id and sType.
			addSku(new CartYbDetail(skus.optJSONObject(i), getId(), getType()));
		}
		// These lists are separate from the summary's private gifts list, so the inherited
		// toJSONObject writes only the skus and whatever addGift added.
		add(gifts, json.optJSONArray("gifts"));
		add(canSelectGifts, json.optJSONArray("canSelectGifts"));
	}

	private static void add(ArrayList<CartItemInfo> list, JSONArray array) {
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new CartItemInfo(array.optJSONObject(i)));
		}
	}

	public int getNum() {
		return getCount();
	}

	@Override
	public String getMode() {
		return getType();
	}

	@SuppressWarnings("unchecked")
	public List<CartYbDetail> getSkus() {
		// The cast relies on every item being a CartYbDetail, which is what the constructor adds.
		return (List) getItems();
	}

	public boolean isChecked() {
		return checked;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public ArrayList<CartItemInfo> getGifts() {
		return gifts;
	}

	public ArrayList<CartItemInfo> getCanSelectGifts() {
		return canSelectGifts;
	}
}
