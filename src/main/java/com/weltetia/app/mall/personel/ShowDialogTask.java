/*
 * Shows the built dialog and stores it in CommentEntryHandler.dialog, the field that
 * DismissDialogClickListener later closes.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;

/**
 * 显示对话框并保存其引用的任务。
 *
 */
class ShowDialogTask implements Runnable {
	final CommentEntryHandler outer;

	private final AlertDialog.Builder builder;

	ShowDialogTask(CommentEntryHandler outer, AlertDialog.Builder builder) {
		this.outer = outer;
		this.builder = builder;
	}

	@Override
	public void run() {
		outer.dialog = builder.show();
	}
}
