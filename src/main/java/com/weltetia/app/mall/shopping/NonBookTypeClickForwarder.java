/*
 * Click listener that forwards a click to the receipt screen's nonBookTypeView through
 * performClick, so that view's own listener handles it.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class NonBookTypeClickForwarder implements android.view.View.OnClickListener {
	final ReceiptInfoEditActivity activity;

	NonBookTypeClickForwarder(ReceiptInfoEditActivity owner) {
		activity = owner;
	}

	public void onClick(View view) {
		activity.nonBookTypeView.performClick();
	}
}
