/*
 * Runnable that makes both mask views visible. HideLayersRunnable sets them back to GONE.
 */
package com.weltetia.app.mall.product;

import android.view.View;

/**
 * 显示蒙层
 */
class ShowLayersRunnable implements Runnable {
	final ProductDetailActivity activity;

	ShowLayersRunnable(final ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.maskView.setVisibility(View.VISIBLE);
		activity.maskPanelView.setVisibility(View.VISIBLE);
	}
}
