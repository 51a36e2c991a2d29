/*
 * Runnable that sets the action button's enabled state from activity.isActionEnabled(), read each
 * time it runs.
 */
package com.weltetia.app.mall.product;

/**
 * 根据状态启用或禁用按钮
 */
class ButtonEnableRunnable implements Runnable {
	final ProductDetailActivity activity;

	ButtonEnableRunnable(final ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (activity.isActionEnabled()) {
			activity.actionButton.setEnabled(true);
		} else {
			activity.actionButton.setEnabled(false);
		}
	}
}
