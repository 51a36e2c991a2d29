/*
 * Dialog click handler for the fill-order screen that dismisses the dialog when its neutral button
 * is pressed and does nothing for any other button.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

import com.weltetia.app.mall.utils.ui.CustomDialog;

/**
 * 点击中间按钮时关闭对话框
 */

class CancelDialogClickListener extends CustomDialog {

	final FillOrderActivity activity;

	CancelDialogClickListener(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		switch (which) {

		case DialogInterface.BUTTON_NEUTRAL:
			dialog.dismiss();
			break;

		default:
			break;
		}
	}
}
