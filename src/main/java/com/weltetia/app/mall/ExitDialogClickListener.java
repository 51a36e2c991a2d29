/*
 * Handles the exit dialog's buttons. Positive and neutral both end the app through
 * MyApplication.exit(), negative only dismisses the dialog, and any other value is ignored.
 */
package com.weltetia.app.mall;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		switch (which) {
		case AlertDialog.BUTTON_POSITIVE:
			MyApplication.exit();
			break;
		case AlertDialog.BUTTON_NEUTRAL:
			MyApplication.exit();
			break;
		case AlertDialog.BUTTON_NEGATIVE:
			dialog.dismiss();
			break;
		default:
			break;
		}
	}
}
