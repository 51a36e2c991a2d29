/*
 * Opens ReceiptInfoEditActivity when the invoice summary row is tapped, after logging an analytics
 * tag, and passes along the activity's no-registration flag.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weltetia.app.stuan.util.AnalyticsHelper;

class ReceiptEditClickListener implements AdapterView.OnItemClickListener {

	final InvoiceListUpdater updater;

	ReceiptEditClickListener(InvoiceListUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		AnalyticsHelper.startWithTag(updater.activity, "Fill_Order_Edit_ReceiptInfo");

		Intent intent = new Intent(updater.activity, ReceiptInfoEditActivity.class);
		intent.putExtra("isNoRegisterOrder", updater.activity.noRegisterOrder);
		// The result is delivered to the activity under request code 4.
		updater.activity.startActivityForResult(intent, 4);
	}
}
