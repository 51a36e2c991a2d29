/*
 * Selection callback that copies a chosen name and value from a list-row map into the payment
 * activity's big-item label and its BigHouseholdappliancesInfo object.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.BigHouseholdappliancesInfo;

import java.util.Map;

class BigItemCallback implements SelectPaymentTypeActivity.SelectionCallback {
	final SelectPaymentTypeActivity activity;

	private final String[] keys;
	
	BigItemCallback(SelectPaymentTypeActivity owner, String[] keyNames) {
		activity = owner;
		keys = keyNames;
	}

	public void onSelect(Map<String, Object> map) {
		String name = map.get(keys[0]).toString().trim();
		String value = map.get(keys[1]).toString().trim();
		activity.bigItemText.setText(name);
		// The info object is created on the first selection and reused after that, so each later
		// pick overwrites its name and value.
		if (activity.bigItemInfo == null)
			activity.bigItemInfo = new BigHouseholdappliancesInfo();
		activity.bigItemInfo.setName(name);
		activity.bigItemInfo.setValue(value);
	}
}
