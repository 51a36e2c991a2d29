/*
 * Makes the activity's loadingView visible for the coupon tab; HideCouponProgressTask or
 * ShowCouponEmptyViewTask hides it again.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

/**
 * 显示京券标签进度条的任务。
 *
 */
class ShowCouponProgressTask implements Runnable {
	final MyCouponAndGiftCardActivity.CouponTab tabHelper;

	ShowCouponProgressTask(MyCouponAndGiftCardActivity.CouponTab tabHelper) {
		this.tabHelper = tabHelper;
	}

	@Override
	public void run() {
		this.tabHelper.outer.loadingView.setVisibility(View.VISIBLE);
	}
}
