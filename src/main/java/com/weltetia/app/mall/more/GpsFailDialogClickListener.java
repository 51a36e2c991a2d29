/*
 * Dialog shown when location times out. Its positive button stops location through the CityConfig
 * singleton and dismisses the dialog, while other buttons are ignored.
 */
package com.weltetia.app.mall.more;

import android.content.DialogInterface;

import com.weltetia.app.mall.location.CityConfig;
import com.weltetia.app.mall.utils.ui.CustomDialog;

final class GpsFailDialogClickListener extends CustomDialog {
	final LocationTimeoutTask task;
	GpsFailDialogClickListener(LocationTimeoutTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch(which) {
		case DialogInterface.BUTTON_POSITIVE:
			CityConfig.getInstance().stopLocation();
			dialog.dismiss();
			break;
		default:
			break;
		}
	}
}
