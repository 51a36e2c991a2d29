/*
 * Dialog choice handler bound to one operation code and to the id that was selected when the
 * dialog opened.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

import com.weltetia.app.mall.utils.Log;

class OperationChoiceListener implements
		android.content.DialogInterface.OnClickListener {
	final SelectPaymentTypeActivity activity;

	private final int operation;
	private final int defaultId;

	OperationChoiceListener(SelectPaymentTypeActivity owner, int i, int j) {
		activity = owner;
		operation = i;
		defaultId = j;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		if (Log.D) {
			Log.d("SelectPaymentTypeActivity", (new StringBuilder())
					.append("Operating =")
					.append(operation)
					.append("--> which:")
					.append(i)
					.append("--> defaultSelectId = ")
					.append(defaultId)
					.toString());
		}
		// Tapping the already-selected index skips applySelection, so only a real change is
		// applied, and the dialog closes either way. For example, with defaultId 2, tapping 2 just
		// closes it.
		if(defaultId != i)
			activity.applySelection(operation, i);
		dialoginterface.dismiss();
	}
}
