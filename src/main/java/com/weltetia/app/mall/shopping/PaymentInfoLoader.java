/*
 * Runnable that preselects the last order's payment type: it scans the activity's paymentInfo
 * array for the entry whose Id equals LastOrderInfo.paymentInfo.payType and shows that entry's
 * trimmed name.
 */
package com.weltetia.app.mall.shopping;

import android.text.TextUtils;

import com.weltetia.app.mall.entity.LastOrderInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PaymentInfoLoader implements Runnable {
	final SelectPaymentTypeActivity activity;

	PaymentInfoLoader(SelectPaymentTypeActivity owner) {
		activity = owner;
	}

	public void run() {
		JSONArray array;
		int len;
		try {
			// Without paymentInfo data the run ends and nothing changes.
			if (activity.paymentInfo == null) {
				return;
			}
			array = activity.paymentInfo.getJSONArray("paymentInfo");
			if (array == null) {
				return;
			}
			len = array.length();
			// preselect the payment type of the last order
			for(int x=0;x<len;x++){
				JSONObject o = array.getJSONObject(x);
				if (o != null 
							&& o.getInt("Id") == LastOrderInfo.paymentInfo.payType) {
					// A matching entry with an empty Name stops the search but leaves both the
					// label and paymentTypeId unchanged.
					if(!TextUtils.isEmpty(o.getString("Name"))){
						activity.paymentTypeText.setText(o.getString("Name").trim());
						activity.paymentTypeId = LastOrderInfo.paymentInfo.payType;
					}
					break;
				}
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
}
