/*
 * Runnable that passes the first entry of the activity's ShipmentTypes array to showShipmentType;
 * a missing key or an empty array is caught and only printed.
 */
package com.weltetia.app.mall.shopping;

import org.json.JSONException;

class ShipmentTypeLoader implements Runnable {
	final SelectPaymentTypeActivity activity;

	ShipmentTypeLoader(SelectPaymentTypeActivity owner) {
		activity = owner;
	}

	public void run() {
		try {
			activity.showShipmentType(activity.shipmentInfo.getJSONArray("ShipmentTypes").getJSONObject(0));
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
}
