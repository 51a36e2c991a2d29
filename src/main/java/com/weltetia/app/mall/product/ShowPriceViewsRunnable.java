/*
 * Runnable that makes the compare title, content and divider views visible together. It never
 * hides them.
 */
package com.weltetia.app.mall.product;

import android.view.View;

/**
 * 显示比价view
 */
class ShowPriceViewsRunnable implements Runnable {
	final ProductDetailActivity activity;

	ShowPriceViewsRunnable(final ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.compareTitleView.setVisibility(View.VISIBLE);
		activity.compareContentView.setVisibility(View.VISIBLE);
		activity.compareDividerView.setVisibility(View.VISIBLE);
	}
}
