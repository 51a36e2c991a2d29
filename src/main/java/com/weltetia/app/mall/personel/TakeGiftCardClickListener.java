/*
 * Button handler that calls CouponUtil.queryTakeCoupon with the activity, the string "giftCard"
 * and two null arguments.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

import com.weltetia.app.mall.utils.CouponUtil;

/**
 * 提取礼品卡的点击监听器
 * 
 * 
 */
class TakeGiftCardClickListener implements View.OnClickListener {
	final MyCouponAndGiftCardActivity outer;

	TakeGiftCardClickListener(MyCouponAndGiftCardActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		CouponUtil.queryTakeCoupon(this.outer, "giftCard", null, null);
	}
}
