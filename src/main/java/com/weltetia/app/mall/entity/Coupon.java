package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;

/**
 * A coupon a ware gives (keys message, balance in yuan).
 */
public class Coupon {

	private String message;
	private String balance;

	/**
	 * A null array gives an empty list, and null entries are skipped. type is the kind of
	 * coupon the reply was asked for.
	 */
	public static ArrayList<Coupon> toList(JSONArrayPoxy array, int type) {
		ArrayList<Coupon> list = new ArrayList<Coupon>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObjectProxy json = array.getJSONObjectOrNull(i);
			if (json != null) {
				Coupon coupon = new Coupon();
				coupon.message = json.getStringOrNull("message");
				coupon.balance = json.getStringOrNull("balance");
				list.add(coupon);
			}
		}
		return list;
	}

	public String getMessage() {
		return message;
	}

	public String getBalance() {
		return balance;
	}
}
