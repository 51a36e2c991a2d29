/*
 * Confirm handler of the product delete dialog: it hides the soft keyboard, starts
 * ProductDeleteThread so the deletion and the cart refresh run off the UI thread, then dismisses
 * the dialog.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.weltetia.app.mall.entity.Product;

class ProductDeleteConfirmListener implements DialogInterface.OnClickListener {
	private final int position;
	private final Product product;
	final ProductDeleteClickListener parent;
	ProductDeleteConfirmListener(final ProductDeleteClickListener productDeleteClickListener, final int position, final Product product) {
		this.parent = productDeleteClickListener;
		this.position = position;
		this.product = product;
	}
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// 判断输入法是否打开
		final InputMethodManager imm = (InputMethodManager) this.parent.adapter.parent.activity
				.getSystemService("input_method");
		// The keyboard is hidden only when the input method is active and the focused view still
		// has a window token; flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
		if (imm.isActive()
				&& this.parent.adapter.parent.activity.getCurrentFocus() != null) {
			if (this.parent.adapter.parent.activity.getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(this.parent.adapter.parent.activity.getCurrentFocus()
						.getWindowToken(), 2);
			}
		}
		new ProductDeleteThread(this, this.position, this.product).start();
		dialog.dismiss();
	}
}
