/*
 * Click listener that hands every click straight to the payment activity's onPaymentClick.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class PaymentClickListener implements android.view.View.OnClickListener {
	final SelectPaymentTypeActivity activity;

	PaymentClickListener(SelectPaymentTypeActivity owner) {
		activity = owner;
	}

	public void onClick(View view) {
		activity.onPaymentClick();
	}
}
