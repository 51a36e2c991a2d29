/*
 * Click listener that asks the receipt screen to run its non-book-type selection, passing one
 * fixed label string.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class NonBookTypeClickListener implements android.view.View.OnClickListener {
	final ReceiptInfoEditActivity activity;

	NonBookTypeClickListener(ReceiptInfoEditActivity owner) {
		activity = owner;
	}

	public void onClick(View view) {
		activity.selectNonBookType("非图书类型");
	}
}
