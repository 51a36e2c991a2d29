/*
 * Shows a short network-error toast in the layout's context for any message it dispatches.
 * ProductDetailJsonHandler sends it an empty message on each failure.
 */
package com.weltetia.app.stuan.home;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ProductDetailErrorHandler extends Handler {
	final ProductDetailJsonHandler owner;

	ProductDetailErrorHandler(ProductDetailJsonHandler owner) {
		this.owner = owner;
	}
	/**
	 * Overriding dispatchMessage makes the toast run for every message, including posted
	 * Runnables, before normal handling continues.
	 */
	@Override
	public void dispatchMessage(Message msg) {
		Toast.makeText(owner.layout.context, "网络连接异常，请稍候再试", Toast.LENGTH_SHORT)
				.show();
		super.dispatchMessage(msg);
	}
}
