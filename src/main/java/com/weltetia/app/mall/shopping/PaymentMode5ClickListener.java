/*
 * Click listener that opens the payment activity's option list for operation 5, using the
 * shipmentInfo data as its source.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class PaymentMode5ClickListener implements android.view.View.OnClickListener {
	final SelectPaymentTypeActivity activity;

	PaymentMode5ClickListener(SelectPaymentTypeActivity owner) {
		activity = owner;
	}

	public void onClick(View view) {
		activity.showOptions(5, activity.shipmentInfo);
	}
}
