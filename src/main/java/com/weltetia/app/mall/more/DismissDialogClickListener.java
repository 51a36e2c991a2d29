/*
 * Dialog whose click handling dismisses it on the positive button and ignores every other button.
 */
package com.weltetia.app.mall.more;

import android.content.DialogInterface;

import com.weltetia.app.mall.utils.ui.CustomDialog;

final class DismissDialogClickListener extends CustomDialog {
	final LocationResultListener holder;
	DismissDialogClickListener(LocationResultListener holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			dialog.dismiss();
			break;
		// Other buttons fall through without closing the dialog in this method.
		default:
			break;
		}
	}
}
