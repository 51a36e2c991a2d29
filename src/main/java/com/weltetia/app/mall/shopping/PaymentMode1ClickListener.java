/*
 * Click listener that opens the payment activity's option list for operation 1, built from the
 * paymentInfo data.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class PaymentMode1ClickListener implements android.view.View.OnClickListener {
	final SelectPaymentTypeActivity activity;

	PaymentMode1ClickListener(SelectPaymentTypeActivity owner) {
		activity = owner;
	}

	public void onClick(View view) {
		activity.showOptions(1, activity.paymentInfo);
	}
}
