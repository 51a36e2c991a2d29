/*
 * Holds one coupon copied from a JSON object, with each of its seven fields as a string, or null
 * when the key is missing. parseList walks an array in order, skipping entries that
 * getJSONObjectOrNull returns as null. An empty array gives an empty list, unlike the null
 * returned for a null array.
 */
package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;

/**
 * 京券/东券
 */
public class JDCoupon {

	private String id;
	private String couponKey;
	private String typeName;
	private String discount;
	private String consumption;
	private String startTime;
	private String endTime;

	/**
	 * Discount, spend threshold and the start and end times are kept as the text the server sent,
	 * with no parsing or checks.
	 */
	public JDCoupon(JSONObjectProxy jsonObj) {
		id = jsonObj.getStringOrNull("id");
		couponKey = jsonObj.getStringOrNull("couponKey");
		typeName = jsonObj.getStringOrNull("typeName");
		discount = jsonObj.getStringOrNull("discount");
		consumption = jsonObj.getStringOrNull("consumption");
		startTime = jsonObj.getStringOrNull("startTime");
		endTime = jsonObj.getStringOrNull("endTime");
	}

	/**
	 * Returns null for a null array.
	 */
	public static ArrayList<JDCoupon> parseList(JSONArrayPoxy jsonArr) {
		if (jsonArr == null) {
			return null;
		}
		ArrayList<JDCoupon> list = new ArrayList<JDCoupon>();
		for (int i = 0; i < jsonArr.length(); i++) {
			JSONObjectProxy jo = jsonArr.getJSONObjectOrNull(i);
			if (jo != null) {
				list.add(new JDCoupon(jo));
			}
		}
		return list;
	}

	public String getId() {
		return id;
	}

	public String getCouponKey() {
		return couponKey;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getDiscount() {
		return discount;
	}

	/**
	 * 消费满多少可用，"0" when the coupon has no minimum.
	 */
	public String getConsumption() {
		return consumption;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}
}
