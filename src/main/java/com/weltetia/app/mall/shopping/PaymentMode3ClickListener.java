/*
 * Click listener that opens the payment activity's option list for operation 3, using the
 * shipmentInfo data as its source.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class PaymentMode3ClickListener implements android.view.View.OnClickListener {
	final SelectPaymentTypeActivity activity;

	PaymentMode3ClickListener(SelectPaymentTypeActivity owner) {
		activity = owner;
	}

	public void onClick(View view) {
		activity.showOptions(3, activity.shipmentInfo);
	}
}
