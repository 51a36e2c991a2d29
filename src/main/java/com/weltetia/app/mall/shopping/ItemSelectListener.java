/*
 * List-item click listener for a dialog: it passes the tapped position to the payment activity's
 * selectListItem and then dismisses the dialog holding the list.
 */
package com.weltetia.app.mall.shopping;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ItemSelectListener implements android.widget.AdapterView.OnItemClickListener {
	private final AlertDialog dialog;
	final SelectPaymentTypeActivity activity;

	ItemSelectListener(SelectPaymentTypeActivity owner, AlertDialog alertdialog) {
		activity = owner;
		dialog = alertdialog;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		activity.selectListItem(i);
		dialog.dismiss();
	}
}
