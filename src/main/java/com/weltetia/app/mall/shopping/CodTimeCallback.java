/*
 * Selection callback that stores an integer parsed from keys[0] as codTime and shows the trimmed
 * keys[1] text in the COD-time label.
 */
package com.weltetia.app.mall.shopping;

import java.util.Map;

class CodTimeCallback implements SelectPaymentTypeActivity.SelectionCallback {
	final SelectPaymentTypeActivity activity;

	private final String[] keys;
	
	CodTimeCallback(SelectPaymentTypeActivity owner, String[] keyNames) {
		activity = owner;
		keys = keyNames;
	}

	public void onSelect(Map<String, Object> map) {
		// keys[0] must map to an integer string; any other value throws NumberFormatException
		// before the label changes.
		activity.codTime = Integer.parseInt(map.get(keys[0]).toString());
		activity.codTimeText.setText(String.valueOf(map.get(keys[1])).trim());
	}
}
