/*
 * Cancel button of the clear-history confirmation; it only dismisses the dialog and leaves the
 * stored history untouched.
 */
package com.weltetia.app.mall.more;

import android.content.DialogInterface;

final class ClearHistoryCancelListener implements DialogInterface.OnClickListener {
	final ClearHistoryClickListener owner;
	ClearHistoryCancelListener(ClearHistoryClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
