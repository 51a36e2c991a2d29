/*
 * Shows a location dialog and re-enables the location entry, but only if the settings screen is
 * resumed. Otherwise neither step happens and the entry stays as it was.
 */
package com.weltetia.app.mall.more;

import com.weltetia.app.mall.utils.ui.CustomDialog;

final class ShowAndEnableRunnable implements Runnable {
	final LocationResultListener holder;
	private final CustomDialog dialog;
	ShowAndEnableRunnable(LocationResultListener holder, final CustomDialog dialog) {
		this.holder = holder;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		if(holder.controller.activity.resumed){
			dialog.show();
			holder.controller.activity.locationPreference.setEnabled(true);
		}
	}
}
