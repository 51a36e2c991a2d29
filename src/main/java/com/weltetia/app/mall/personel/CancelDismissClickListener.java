/*
 * Dialog button listener whose click only closes the dialog it was pressed in and starts no other
 * action.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

class CancelDismissClickListener implements DialogInterface.OnClickListener {
	final CancelOrderTitleListener outer;

	CancelDismissClickListener(CancelOrderTitleListener outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
