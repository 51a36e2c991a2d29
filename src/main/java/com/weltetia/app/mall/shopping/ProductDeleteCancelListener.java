/*
 * Cancel handler of the product delete dialog: it re-enables the edit button that
 * ProductDeleteClickListener disabled when it opened the dialog, then dismisses the dialog.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

class ProductDeleteCancelListener implements DialogInterface.OnClickListener {
	final ProductDeleteClickListener parent;
	ProductDeleteCancelListener(final ProductDeleteClickListener listener) {
		this.parent = listener;
	}
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		this.parent.adapter.parent.activity.editButton.setEnabled(true);
		dialog.dismiss();
	}
}
