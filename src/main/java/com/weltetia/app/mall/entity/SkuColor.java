package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One color a ware is sold in, and the ware id that sells it (keys wareId, color).
 */
public class SkuColor implements Serializable {

	private Long wareId;
	private String colorName;

	/**
	 * A null array gives an empty list; entries without a numeric wareId are skipped.
	 */
	public static ArrayList<SkuColor> toList(JSONArrayPoxy array) {
		ArrayList<SkuColor> list = new ArrayList<SkuColor>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null && json.optLong("wareId", -1) != -1) {
				SkuColor sku = new SkuColor();
				sku.wareId = json.optLong("wareId");
				sku.colorName = json.getStringOrNull("color");
				list.add(sku);
			}
		}
		return list;
	}

	public Long getWareId() {
		return wareId;
	}

	public String getColorName() {
		return colorName;
	}
}
