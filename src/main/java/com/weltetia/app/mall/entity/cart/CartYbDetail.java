/*
 * Parses one cart line. The base class keeps the id and count, and this class adds the display
 * fields, the services already added (each given this line as owner) and the service groups on
 * offer. The pack id and type passed to the constructor are handed down through each YanBaoGroup
 * to every CartYbSelection.
 */
package com.weltetia.app.mall.entity.cart;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 购物车中的一行商品，带它已加的延保和可选的延保服务
 */
public class CartYbDetail extends CartSkuSummary implements YbPackSku {

	private String name;
	private String imgUrl;
	private String price;
	private boolean checked;
	private ArrayList<CartYbItem> ybItems = new ArrayList<CartYbItem>();
	private ArrayList<YanBaoGroup> ybGroups = new ArrayList<YanBaoGroup>();

	/**
	 * packId and packType name the pack the line sits in; both are null for a single product.
	 */
	public CartYbDetail(JSONObject json, String packId, String packType) {
		super(json.optString("Id"), json.optInt("num"));
		this.name = json.optString("Name");
		this.imgUrl = json.optString("imgUrl");
		this.price = json.optString("price");
		this.checked = json.optBoolean("checked");
		JSONArray ybs = json.optJSONArray("ybs");
		for (int i = 0; ybs != null && i < ybs.length(); i++) {
			ybItems.add(new CartYbItem(ybs.optJSONObject(i), this));
		}
		JSONArray groups = json.optJSONArray("ybGroups");
		for (int i = 0; groups != null && i < groups.length(); i++) {
			// Example: a single line with Id "100" gives its options packId "100" and packType
			// null. A line in pack "P1" of type "4" gives them "P1" and "4".
			ybGroups.add(new YanBaoGroup(groups.optJSONObject(i), packId == null ? getId() : packId, packType));
		}
	}

	public String getId() {
		return getProductId();
	}

	@Override
	public String getSkuId() {
		return getProductId();
	}

	@Override
	public int getNum() {
		// A null count reads as 0.
		return getCount() == null ? 0 : getCount();
	}

	public boolean isChecked() {
		return checked;
	}

	public String getName() {
		return name;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getPrice() {
		return price;
	}

	public ArrayList<CartYbItem> getYbItems() {
		return ybItems;
	}

	public ArrayList<YanBaoGroup> getYbGroups() {
		return ybGroups;
	}
}
