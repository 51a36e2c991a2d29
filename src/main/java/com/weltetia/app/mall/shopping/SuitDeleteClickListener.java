/*
 * Delete handler for one discount suit that opens a confirmation dialog. Confirm passes the suit's
 * position and JSON object to SuitDeleteConfirmListener, and cancel goes to
 * SuitDeleteCancelListener. Unlike the product handler, it does not itself disable the edit button
 * or set deleteClicked.
 */
package com.weltetia.app.mall.shopping;

import android.app.AlertDialog;
import android.view.View;

import com.weltetia.app.mall.utils.JSONObjectProxy;

class SuitDeleteClickListener implements View.OnClickListener {
	private final int position;
	private final JSONObjectProxy proxy;
	final ShoppingCarActivity activity;

	SuitDeleteClickListener(final ShoppingCarActivity activity,
			final int paramPosition, final JSONObjectProxy suit) {
		this.activity = activity;
		this.position = paramPosition;
		this.proxy = suit;
	}

	@Override
	public void onClick(final View v) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				this.activity);
		builder.setTitle("删除确认");
		builder.setMessage("您确定要删除这个优惠套装吗？");
		builder.setPositiveButton("确定",
				new SuitDeleteConfirmListener(this, this.position, this.proxy));
		builder.setNeutralButton("取消", new SuitDeleteCancelListener(this));
		builder.show();
	}
}
