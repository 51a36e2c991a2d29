/*
 * Opens the payment-type picker from the pick-site summary list, passing pin and the no-register
 * flag, plus IdPickSite when the current pick-site info has one. Unlike the other summary
 * listeners, it sends no big-item choice.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weltetia.app.stuan.util.AnalyticsHelper;

import org.json.JSONException;

class PickSiteTypeClickListener implements AdapterView.OnItemClickListener {

	final PickSitePaymentRunnable mOwnerRunnable;

	PickSiteTypeClickListener(PickSitePaymentRunnable ownerRunnable) {
		this.mOwnerRunnable = ownerRunnable;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		AnalyticsHelper.startWithTag(mOwnerRunnable.activity, "Fill_Order_Select_Payment_Type");
		Intent it = new Intent(mOwnerRunnable.activity, SelectPaymentTypeActivity.class);
		it.putExtra("pin", mOwnerRunnable.activity.pin);
		it.putExtra("isNoRegisterOrder", mOwnerRunnable.activity.isNoRegisterOrder);
		// A JSONException from getInt is only printed; the picker still opens, just without
		// IdPickSite.
		if (FillOrderActivity.pickSiteInfo != null && !FillOrderActivity.pickSiteInfo.isNull("IdPickSite")) {
			try {
				it.putExtra("IdPickSite", FillOrderActivity.pickSiteInfo.getInt("IdPickSite"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		mOwnerRunnable.activity.startActivityForResult(it, 3);
	}
}
