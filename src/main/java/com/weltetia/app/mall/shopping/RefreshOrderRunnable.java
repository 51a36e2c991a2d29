/*
 * Runnable wrapper that lets refreshOrder on the fill-order activity be posted or scheduled as a
 * task.
 */
package com.weltetia.app.mall.shopping;

/**
 * 刷新活动
 *
 */
class RefreshOrderRunnable implements Runnable {

	final FillOrderActivity activity;

	RefreshOrderRunnable(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshOrder();
	}
	
}
