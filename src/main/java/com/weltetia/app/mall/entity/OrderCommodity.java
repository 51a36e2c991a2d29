/*
 * Reads one ware row of an order in the constructor. Its Gifts array is read recursively into more
 * OrderCommodity objects, so a gift that has its own Gifts key nests one level deeper. Entries of
 * Gifts that are not objects are skipped, and the fields are read-only once built.
 */
package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;

/**
 * A row of the order's ware list (keys Id, Name, ImgUrl, Type, StockStatus, IsNoStock, Gifts):
 * Type 1/11/13 wares, 4 packs, 0/2/3/16 gifts, 5 affixes, 8 extended warranties.
 */
public class OrderCommodity {

	private String id;
	private String name;
	private String imgUrl;
	private int type;
	private String stockStatus;
	private boolean noStock;
	/**
	 * Created at declaration so that a row with no Gifts key still has an empty list.
	 */
	private ArrayList<OrderCommodity> gifts = new ArrayList<OrderCommodity>();

	public OrderCommodity(JSONObjectProxy json) {
		id = json.getStringOrNull("Id");
		name = json.getStringOrNull("Name");
		imgUrl = json.getStringOrNull("ImgUrl");
		// The raw Type code is stored as it is; callers compare it against the ware, pack and gift
		// codes listed above.
		type = json.optInt("Type");
		stockStatus = json.getStringOrNull("StockStatus");
		noStock = json.optBoolean("IsNoStock");
		JSONArrayPoxy array = json.getJSONArrayOrNull("Gifts");
		// The null check is part of the loop condition, so a missing Gifts array simply skips the
		// loop.
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy gift = array.getJSONObjectOrNull(i);
			if (gift != null) {
				// Each gift is parsed by this same constructor, so it fills all the same fields.
				gifts.add(new OrderCommodity(gift));
			}
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getType() {
		return type;
	}

	public String getStockStatus() {
		return stockStatus;
	}

	public boolean isNoStock() {
		return noStock;
	}

	/** Never null. */
	public ArrayList<OrderCommodity> getGifts() {
		return gifts;
	}
}
