/*
 * Runnable that hands the PickSites array from the activity's pickSiteInfo JSON to showPickSites;
 * a missing key is only printed and nothing is shown.
 */
package com.weltetia.app.mall.shopping;

import org.json.JSONException;

class PickSiteLoader implements Runnable {
	final SelectPaymentTypeActivity activity;

	PickSiteLoader(SelectPaymentTypeActivity owner) {
		activity = owner;
	}

	public void run() {
		try {
			activity.showPickSites(activity.pickSiteInfo.getJSONArray("PickSites"));
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
}
