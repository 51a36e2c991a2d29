/*
 * Confirm-dialog handler for the order detail screen; only the positive button does anything.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

import com.weltetia.app.mall.utils.ui.CustomDialog;

class CancelOrderDialogClickListener extends CustomDialog {
	final MyOrderDetailActivity outer;

	CancelOrderDialogClickListener(MyOrderDetailActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			// The action button is unpressed and made unclickable first, so it cannot fire again
			// before onActionConfirmed.
			outer.actionButton.setPressed(false);
			outer.actionButton.setClickable(false);
			outer.onActionConfirmed();
			break;

		default:
			break;
		}
	}
}
