/*
 * Dialog button handler for the price report screen whose click does nothing by itself.
 */
package com.weltetia.app.mall.product;

import android.content.DialogInterface;

class NoopDialogListener implements DialogInterface.OnClickListener {
	final PriceReportActivity activity ;
	
	NoopDialogListener(PriceReportActivity a) {
	    this.activity = a ;
	}

	@Override
	public void onClick(DialogInterface d, int which) {}
}
