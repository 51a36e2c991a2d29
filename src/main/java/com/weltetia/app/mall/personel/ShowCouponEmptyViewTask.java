/*
 * Hides loadingView before showing emptyView in the same run, so the coupon tab never shows both
 * at once from this task.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

/**
 * 显示京券标签空记录View的任务。
 *
 */
class ShowCouponEmptyViewTask implements Runnable {
	final MyCouponAndGiftCardActivity.CouponTab tabHelper;

	ShowCouponEmptyViewTask(MyCouponAndGiftCardActivity.CouponTab tabHelper) {
		this.tabHelper = tabHelper;
	}

	@Override
	public void run() {
		this.tabHelper.outer.loadingView.setVisibility(View.GONE);
		this.tabHelper.outer.emptyView.setVisibility(View.VISIBLE);
	}
}
