/*
 * Hides the activity's loadingView for the gift card tab; it is the same view the coupon tasks
 * show and hide.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

/**
 * 隐藏礼品卡标签进度条的任务。
 *
 */
class HideGiftCardProgressTask implements Runnable {
	final MyCouponAndGiftCardActivity.GiftCardTab tabHelper;

	HideGiftCardProgressTask(MyCouponAndGiftCardActivity.GiftCardTab tabHelper) {
		this.tabHelper = tabHelper;
	}

	@Override
	public void run() {
		this.tabHelper.outer.loadingView.setVisibility(View.GONE);
	}
}
