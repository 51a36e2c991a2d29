/*
 * Selection callback for a pick-up site: it stores the id parsed from keys[0] in pickSiteId and
 * shows the trimmed keys[1] text in the pick-site label.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.Log;

import java.util.Map;

class PickSiteCallback implements SelectPaymentTypeActivity.SelectionCallback {
	final SelectPaymentTypeActivity activity;

	private final String[] keys;
	
	PickSiteCallback(SelectPaymentTypeActivity owner, String[] keyNames) {
		activity = owner;
		keys = keyNames;
	}

	public void onSelect(Map<String, Object> map) {
		if (Log.V) {
		Log.v("SelectPaymentTypeActivity", (new StringBuilder())
				.append("selectChange()-->onCall()-->mCurrSelfId = ")
				.append(Integer.parseInt(map.get(keys[0]).toString()))
				.append("-- name = ")
				.append(String.valueOf(map.get(keys[1])).trim())
				.toString());
		}
		// A non-numeric id throws NumberFormatException before pickSiteId or the label change,
		// whether or not verbose logging is on, since the log line parses the id as well.
		activity.pickSiteId = Integer.parseInt(map.get(keys[0]).toString());
		activity.pickSiteText.setText(String.valueOf(map.get(keys[1])).trim());
	}
}
