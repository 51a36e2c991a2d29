/*
 * Runnable that wraps activity.refreshViews so the refresh can be posted and run later.
 */
package com.weltetia.app.mall.product;

/**
 * 刷新商品视图
 */
class ProductViewRefreshRunnable implements Runnable {
	final ProductDetailActivity activity;

	ProductViewRefreshRunnable(final ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.refreshViews();
	}
}
