/*
 * Posted by the location timeout task to show its failure dialog. It does so only while the
 * settings screen is resumed; otherwise the dialog is not shown.
 */
package com.weltetia.app.mall.more;

import com.weltetia.app.mall.utils.ui.CustomDialog;

final class ShowDialogRunnable implements Runnable {
	private final CustomDialog dialog;
	final LocationTimeoutTask task;
	ShowDialogRunnable(LocationTimeoutTask task, final CustomDialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		if (task.controller.activity.resumed) {
			dialog.show();
		}
	}
}
