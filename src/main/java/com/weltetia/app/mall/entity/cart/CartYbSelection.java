/*
 * Holds one service option parsed from JSON, together with the pack id and type given by the
 * enclosing group. It exposes the sku id and that pair through YbSummary.
 */
package com.weltetia.app.mall.entity.cart;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 延保服务的一个选项（年限、价格），选中后作为 YbSummary 加入购物车
 */
public class CartYbSelection implements Serializable, YbSummary {

	private String skuId;
	private String name;
	private String years;
	private String price;
	private String packId;
	private String packType;

	public CartYbSelection(JSONObject json, String packId, String packType) {
		this.skuId = json.optString("Id");
		this.name = json.optString("Name");
		this.years = json.optString("years");
		this.price = json.optString("price");
		// These two values are not read from the JSON; YanBaoGroup passes the same pair to each of
		// its options.
		this.packId = packId;
		this.packType = packType;
	}

	public String getName() {
		return name;
	}

	public String getYears() {
		return years;
	}

	public String getPrice() {
		return price;
	}

	@Override
	public String getSkuId() {
		return skuId;
	}

	@Override
	public String getPackId() {
		return packId;
	}

	@Override
	public String getPackType() {
		return packType;
	}
}
