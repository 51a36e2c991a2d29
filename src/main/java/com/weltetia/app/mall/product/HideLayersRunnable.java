/*
 * Runnable that sets both mask views to GONE so they take no layout space. ShowLayersRunnable
 * makes them visible again.
 */
package com.weltetia.app.mall.product;

import android.view.View;

/**
 * 隐藏蒙层
 */
class HideLayersRunnable implements Runnable {
	final ProductDetailActivity activity;

	HideLayersRunnable(final ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.maskView.setVisibility(View.GONE);
		activity.maskPanelView.setVisibility(View.GONE);
	}
}
