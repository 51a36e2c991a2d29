/*
 * Keeps the coupon and gift card activity's tab state in step with its radio buttons. Each choice
 * sets currentTab to 0 or 1, sets isGiftCardTab, switches the tab host page and clears the shared
 * static tabSwitchFlag.
 */
package com.weltetia.app.mall.personel;

import android.widget.RadioGroup;

import com.weltetia.app.stmall.R;

/**
 * Tab选择监听器
 * 
 * 
 */
class CouponGiftTabChangeListener implements RadioGroup.OnCheckedChangeListener {
	final MyCouponAndGiftCardActivity outer;

	CouponGiftTabChangeListener(MyCouponAndGiftCardActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.coupon_giftcard_coupon:
			this.outer.currentTab = 0;
			this.outer.isGiftCardTab = false;
			this.outer.tabHost.setCurrentTabByTag("coupon");
			MyCouponAndGiftCardActivity.tabSwitchFlag = false;
			break;

		case R.id.coupon_giftcard_giftcard:
			this.outer.currentTab = 1;
			this.outer.isGiftCardTab = true;
			MyCouponAndGiftCardActivity.tabSwitchFlag = false;
			this.outer.tabHost.setCurrentTabByTag("giftcard");
			// 首次切换到礼品卡标签时加载数据
			if (this.outer.giftCardFirstLoad) {
				// The flag is cleared before loading, so later switches to this tab never reload.
				// The timestamp is stored on the activity and also passed to loadData.
				this.outer.giftCardFirstLoad = false;
				this.outer.requestTime = System.currentTimeMillis();
				this.outer.loadData(this.outer.currentTab, this.outer.requestTime);
			}
			break;

		default:
			break;
		}
	}
}
