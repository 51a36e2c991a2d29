/*
 * Runnable whose run shows the CustomDialog passed in, so showing the dialog can be handed off as
 * a task.
 */
package com.weltetia.app.mall.personel;

import com.weltetia.app.mall.utils.ui.CustomDialog;

/**
 * 显示对话框的任务
 *
 */
class ShowOrderDialogTask implements Runnable {
	final MyOrderDetailActivity outer;

	private final CustomDialog dialog;

	ShowOrderDialogTask(MyOrderDetailActivity outer, CustomDialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.show();
	}
}
