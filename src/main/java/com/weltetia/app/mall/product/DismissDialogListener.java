/*
 * Dialog button handler for the price report screen that closes the dialog it fired from, whatever
 * button was pressed.
 */
package com.weltetia.app.mall.product;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final PriceReportActivity activity ;

	DismissDialogListener(PriceReportActivity a) {
	    this.activity = a ;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
