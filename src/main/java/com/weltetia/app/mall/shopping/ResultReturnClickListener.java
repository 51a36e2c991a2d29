/*
 * Click handler that packs the payment screen's choices into an Intent, returns them with result
 * code 3 and finishes the activity.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;

class ResultReturnClickListener implements android.view.View.OnClickListener {
	final SelectPaymentTypeActivity activity;

	ResultReturnClickListener(SelectPaymentTypeActivity owner) {
		activity = owner;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		// Payment type 3 returns only the pick-site id. Other types return the shipment type, COD
		// time and inform flag, and type 1 adds the payment way. The type id and big-item info are
		// added on every path.
		if (activity.paymentTypeId == 3)
			intent.putExtra("IdPickSite", activity.pickSiteId);
		else {
			intent.putExtra("IdShipmentType", activity.shipmentTypeId);
			intent.putExtra("CODTime", activity.codTime);
			intent.putExtra("IsCodInform", activity.codInform);
			if (activity.paymentTypeId == 1)
				intent.putExtra("PaymentWay", activity.paymentWay);
		}
		intent.putExtra("IdPaymentType", activity.paymentTypeId);
		intent.putExtra("selectBigitem", activity.bigItemInfo);
		activity.setResult(3, intent);
		activity.finish();
	}
}
