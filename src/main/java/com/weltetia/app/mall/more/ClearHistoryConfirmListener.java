/*
 * Confirm button of the clear-history dialog; it deletes all history through the activity's
 * database helper.
 */
package com.weltetia.app.mall.more;

import android.content.DialogInterface;

final class ClearHistoryConfirmListener implements DialogInterface.OnClickListener {
	final ClearHistoryClickListener owner;
	ClearHistoryConfirmListener(ClearHistoryClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.dbHelper.delAllHistory();
		dialog.dismiss();
		// Reruns the activity's onCreate with no saved state after the deletion, so the screen is
		// set up again.
		owner.activity.onCreate(null);
		
	}
}
