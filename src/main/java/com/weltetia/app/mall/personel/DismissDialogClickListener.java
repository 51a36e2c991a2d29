/*
 * Closes the handler's stored dialog rather than the clicked one, so that field must already hold
 * the shown dialog.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

/**
 * 关闭对话框的点击监听器
 *
 */
class DismissDialogClickListener implements DialogInterface.OnClickListener {
	final CommentEntryHandler outer;

	DismissDialogClickListener(CommentEntryHandler outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.outer.dialog.dismiss();
	}
}
