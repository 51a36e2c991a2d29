package com.weltetia.app.mall.entity;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The payment chosen for the order being filled: payType (1 cash on delivery, 2 post office,
 * 3 pick up, 4 online, other company transfer) and, per type, the selection the user made.
 */
public class PaymentInfo {

	public int payType;
	private final HashMap<Integer, JSONObject> selections = new HashMap<Integer, JSONObject>();

	public void setPaymentSelection(int type, JSONObject selection) {
		selections.put(type, selection);
	}

	/** Null while nothing is chosen for that type. */
	public JSONObject getPaymentSelection(int type) {
		return selections.get(type);
	}

	public static String getPaymentTypeName(Integer type) {
		switch (type == null ? 0 : type) {
		case 1:
			return "货到付款";
		case 2:
			return "邮局汇款";
		case 3:
			return "商城自提";
		case 4:
			return "在线支付";
		default:
			return "公司转账";
		}
	}
}
