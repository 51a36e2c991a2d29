/*
 * Delete-button handler for one cart row that starts the product deletion chain: it sets
 * deleteClicked, disables the edit button and asks for confirmation. Confirm hands the row's
 * position and product to ProductDeleteConfirmListener, cancel goes to
 * ProductDeleteCancelListener, and both paths end by re-enabling the edit button.
 */
package com.weltetia.app.mall.shopping;

import android.app.AlertDialog;
import android.view.View;

import com.weltetia.app.mall.entity.Product;

class ProductDeleteClickListener implements View.OnClickListener {
	private final int position;
	private final Product product;
	/**
	 * Kept visible so the dialog listeners and the thread can reach the activity through
	 * adapter.parent.
	 */
	final CartItemAdapter adapter;
	ProductDeleteClickListener(final CartItemAdapter cartItemAdapter, final int position, final Product product) {
		this.adapter = cartItemAdapter;
		this.position = position;
		this.product = product;
	}
	@Override
	public void onClick(final View v) {
		try {
			this.adapter.parent.activity.deleteClicked = true;
			this.adapter.parent.activity.editButton.setEnabled(false);
			final AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.parent.activity);
			builder.setTitle("删除确认");
			builder.setMessage("您确定要删除这个商品吗？");
			builder.setPositiveButton("确定", new ProductDeleteConfirmListener(this, this.position, this.product));
			builder.setNeutralButton("取消", new ProductDeleteCancelListener(this));
			builder.show();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
