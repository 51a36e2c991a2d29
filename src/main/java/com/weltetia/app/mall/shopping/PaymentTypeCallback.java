/*
 * Selection callback for a payment type: it stores the parsed id and the label on the activity,
 * writes the id into orderParams as IdPaymentType, then asks the activity to update for that type.
 */
package com.weltetia.app.mall.shopping;

import java.util.Map;

import org.json.JSONException;

class PaymentTypeCallback implements SelectPaymentTypeActivity.SelectionCallback {
	final SelectPaymentTypeActivity activity;

	private final String[] keys;
	
	PaymentTypeCallback(SelectPaymentTypeActivity owner, String[] keyNames) {
		activity = owner;
		keys = keyNames;
	}

	public void onSelect(Map<String, Object> map) {
		activity.paymentTypeId = Integer.parseInt(map.get(keys[0]).toString());
		activity.paymentTypeText.setText(String.valueOf(map.get(keys[1])).trim());
		// orderParams is built here if it is missing, so the put below has an object to write
		// into.
		if (activity.orderParams == null)
			activity.initOrderParams();
		try {
			activity.orderParams.put("IdPaymentType", activity.paymentTypeId);
			// If the put throws, updatePaymentType is skipped and the error is only printed.
			activity.updatePaymentType(activity.paymentTypeId);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
}
