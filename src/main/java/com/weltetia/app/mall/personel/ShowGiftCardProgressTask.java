/*
 * Makes the activity's loadingView visible for the gift card tab; HideGiftCardProgressTask sets it
 * back to GONE.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

/**
 * 显示礼品卡标签进度条的任务。
 * 
 * 
 */
class ShowGiftCardProgressTask implements Runnable {
	final MyCouponAndGiftCardActivity.GiftCardTab tabHelper;

	ShowGiftCardProgressTask(MyCouponAndGiftCardActivity.GiftCardTab tabHelper) {
		this.tabHelper = tabHelper;
	}

	@Override
	public void run() {
		this.tabHelper.outer.loadingView.setVisibility(View.VISIBLE);
	}
}
