package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One size a ware is sold in, and the ware id that sells it (keys wareId, size).
 */
public class SkuSize implements Serializable {

	private Long wareId;
	private String sizeName;

	/**
	 * A null array gives an empty list; entries without a numeric wareId are skipped.
	 */
	public static ArrayList<SkuSize> toList(JSONArrayPoxy array) {
		ArrayList<SkuSize> list = new ArrayList<SkuSize>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null && json.optLong("wareId", -1) != -1) {
				SkuSize sku = new SkuSize();
				sku.wareId = json.optLong("wareId");
				sku.sizeName = json.getStringOrNull("size");
				list.add(sku);
			}
		}
		return list;
	}

	public Long getWareId() {
		return wareId;
	}

	public String getSizeName() {
		return sizeName;
	}
}
