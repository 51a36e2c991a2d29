/*
 * Turns the price ranges of a search-filter reply into PriceFilter objects, keeping both bounds as
 * strings.
 */
package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;

/**
 * A price range of the search filter (keys minPrice, maxPrice).
 */
public class PriceFilter {

	private String minPrice;
	private String maxPrice;

	/**
	 * A null array gives an empty list and null entries are skipped; unlike Catelogy.a, an entry
	 * with neither price still becomes a filter.
	 */
	public static ArrayList<PriceFilter> a(JSONArrayPoxy array) {
		ArrayList<PriceFilter> list = new ArrayList<PriceFilter>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null) {
				PriceFilter filter = new PriceFilter();
				filter.minPrice = json.getStringOrNull("minPrice");
				filter.maxPrice = json.getStringOrNull("maxPrice");
				list.add(filter);
			}
		}
		return list;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public String getMaxPrice() {
		return maxPrice;
	}
}
