/*
 * Confirm button for an order-cancel prompt: it closes the dialog, then calls cancelOrder on the
 * activity reached through the owning CancelOrderTitleListener.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

class ConfirmCancelOrderClickListener implements DialogInterface.OnClickListener {
	final CancelOrderTitleListener outer;

	ConfirmCancelOrderClickListener(CancelOrderTitleListener outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		outer.outer.cancelOrder();
	}
}
