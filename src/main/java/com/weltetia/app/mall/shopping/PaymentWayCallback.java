/*
 * Selection callback that stores an integer parsed from keys[0] as paymentWay and shows the
 * trimmed keys[1] text in the payment-way label.
 */
package com.weltetia.app.mall.shopping;

import java.util.Map;

class PaymentWayCallback implements SelectPaymentTypeActivity.SelectionCallback {
	final SelectPaymentTypeActivity activity;

	private final String[] keys;
	
	PaymentWayCallback(SelectPaymentTypeActivity owner, String[] keyNames) {
		activity = owner;
		keys = keyNames;
	}

	public void onSelect(Map<String, Object> map) {
		activity.paymentWay = Integer.parseInt(map.get(keys[0]).toString());
		activity.paymentWayText.setText(String.valueOf(map.get(keys[1])).trim());
	}
}
