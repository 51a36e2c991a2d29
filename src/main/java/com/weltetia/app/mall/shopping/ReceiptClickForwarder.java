/*
 * Click listener that forwards a click to the receipt screen's bookTypeView through performClick,
 * so that view's own click handling runs.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class ReceiptClickForwarder implements android.view.View.OnClickListener {
	final ReceiptInfoEditActivity activity;

	ReceiptClickForwarder(ReceiptInfoEditActivity owner) {
		activity = owner;
	}

	public void onClick(View view) {
		activity.bookTypeView.performClick();
	}
}
