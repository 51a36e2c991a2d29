/*
 * Runnable that captures a boolean when built and passes it to activity.updateProductState when it
 * runs.
 */
package com.weltetia.app.mall.product;

/**
 * 商品状态改变
 */
class ProductStateRunnable implements Runnable {
	final ProductDetailActivity activity;
	private final boolean flag;

	ProductStateRunnable(final ProductDetailActivity activity, final boolean flag) {
		this.activity = activity;
		this.flag = flag;
	}

	public void run() {
		activity.updateProductState(flag);
	}
}
