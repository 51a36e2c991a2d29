/*
 * Dialog click handler for the invoice-content list: it logs the tapped index, stores it as
 * invoiceContentIndex and dismisses the dialog.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

import com.weltetia.app.mall.utils.Log;

class InvoiceTypeDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final ReceiptInfoEditActivity activity;
	private final String currentName;

	InvoiceTypeDialogListener(ReceiptInfoEditActivity owner, String s) {
		activity = owner;
		currentName = s;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		if (Log.D) {
			Log.d(activity.TAG, (new StringBuilder())
					.append("which:")
					.append(i)
					.toString());
		}
		// If the tapped name equals the name that was current when the dialog opened, only the
		// label is refreshed; any other entry goes through changeInvoiceContent. For example, with
		// names [A, B] and currentName A, tapping 0 only resets the text.
		if (currentName.compareTo(activity.invoiceContentNames[i]) == 0) {
			activity.invoiceContentText.setText(activity.invoiceContentNames[i]);
			activity.invoiceContentIndex = i;
			dialoginterface.dismiss();
		} else {
			activity.invoiceContentIndex = i;
			activity.changeInvoiceContent(i);
			dialoginterface.dismiss();
		}
	}
}
