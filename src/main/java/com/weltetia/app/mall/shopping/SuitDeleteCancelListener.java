/*
 * Cancel handler of the suit delete dialog: it re-enables the activity's edit button and dismisses
 * the dialog without deleting anything.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

class SuitDeleteCancelListener implements DialogInterface.OnClickListener {
	final SuitDeleteClickListener parent;
	
	SuitDeleteCancelListener(final SuitDeleteClickListener suitDeleteClickListener) {
		this.parent = suitDeleteClickListener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		this.parent.activity.editButton.setEnabled(true);
		dialog.dismiss();
	}
}
