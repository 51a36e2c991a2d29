/*
 * Hides the activity's loadingView for the coupon tab; the gift card tasks toggle that same view.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

/**
 * 隐藏京券标签进度条的任务。
 *
 */
class HideCouponProgressTask implements Runnable {
	final MyCouponAndGiftCardActivity.CouponTab tabHelper;

	HideCouponProgressTask(MyCouponAndGiftCardActivity.CouponTab tabHelper) {
		this.tabHelper = tabHelper;
	}

	@Override
	public void run() {
		this.tabHelper.outer.loadingView.setVisibility(View.GONE);
	}
}
