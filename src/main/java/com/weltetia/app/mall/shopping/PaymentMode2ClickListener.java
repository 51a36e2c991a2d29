/*
 * Click listener that opens the payment activity's option list for operation 2, using the
 * shipmentInfo data as its source.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class PaymentMode2ClickListener implements android.view.View.OnClickListener {
	final SelectPaymentTypeActivity activity;

	PaymentMode2ClickListener(SelectPaymentTypeActivity owner) {
		activity = owner;
	}

	public void onClick(View view) {
		activity.showOptions(2, activity.shipmentInfo);
	}
}
