/*
 * Confirm handler of the suit delete dialog: it hides the soft keyboard when the input method is
 * active and the focused view has a window token, starts SuitDeleteThread to do the deletion, then
 * dismisses the dialog.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.weltetia.app.mall.utils.JSONObjectProxy;

class SuitDeleteConfirmListener implements DialogInterface.OnClickListener {
	final SuitDeleteClickListener parent;
	private final JSONObjectProxy proxy;
	private final int position;

	SuitDeleteConfirmListener(final SuitDeleteClickListener suitDeleteClickListener, final int position, final JSONObjectProxy suit) {
		this.parent = suitDeleteClickListener;
		this.position = position;
		this.proxy = suit;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// 判断输入法是否打开
		final InputMethodManager imm = (InputMethodManager) this.parent.activity
				.getSystemService("input_method");
		if (imm.isActive() && this.parent.activity.getCurrentFocus() != null) {
			if (this.parent.activity.getCurrentFocus().getWindowToken() != null) {
				// Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
				imm.hideSoftInputFromWindow(this.parent.activity
						.getCurrentFocus().getWindowToken(), 2);
			}
		}
		new SuitDeleteThread(this, this.position, this.proxy).start();
		dialog.dismiss();
	}
}
