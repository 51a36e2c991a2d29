package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;

/**
 * A promotion channel of the promotion list (keys promotionId, promotionName).
 */
public class Promotion {

	private String promotionId;
	private String promotionName;

	/**
	 * A null array gives an empty list, and null entries are skipped. type is the list the
	 * reply was asked for.
	 */
	public static ArrayList<Promotion> toList(JSONArrayPoxy array, int type) {
		ArrayList<Promotion> list = new ArrayList<Promotion>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null) {
				Promotion promotion = new Promotion();
				promotion.promotionId = json.getStringOrNull("promotionId");
				promotion.promotionName = json.getStringOrNull("promotionName");
				list.add(promotion);
			}
		}
		return list;
	}

	public String getPromotionId() {
		return promotionId;
	}

	public String getPromotionName() {
		return promotionName;
	}
}
