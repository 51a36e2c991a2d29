/*
 * Shows a location dialog, refreshes the settings and then re-enables the location entry. When the
 * settings screen is not resumed, all three steps are skipped.
 */
package com.weltetia.app.mall.more;

import com.weltetia.app.mall.utils.ui.CustomDialog;

final class ShowDialogAndEnableRunnable implements Runnable {
	final LocationResultListener holder;
	private final CustomDialog dialog;
	ShowDialogAndEnableRunnable(LocationResultListener holder, final CustomDialog dialog) {
		this.holder = holder;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		if (holder.controller.activity.resumed) {
			dialog.show();
			holder.controller.activity.refreshSettings();
			holder.controller.activity.locationPreference.setEnabled(true);
		}
	}
	
}
