/*
 * Click listener that asks the receipt screen to run its book-type selection, passing one fixed
 * label string.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class BookTypeClickListener implements android.view.View.OnClickListener {
	final ReceiptInfoEditActivity activity;

	BookTypeClickListener(ReceiptInfoEditActivity owner) {
		activity = owner;
	}

	public void onClick(View view) {
		activity.selectBookType("图书类型");
	}
}
