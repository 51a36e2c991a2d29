/*
 * Runnable that captures a boolean when built and passes it to activity.showProductState when it
 * runs.
 */
package com.weltetia.app.mall.product;

/**
 * 布尔值变换
 */
class ProductBooleanRunnable implements Runnable {
	final ProductDetailActivity activity;
	private final boolean flag;

	ProductBooleanRunnable(final ProductDetailActivity activity, final boolean flag) {
		this.activity = activity;
		this.flag = flag;
	}

	public void run() {
		activity.showProductState(flag);
	}
}
