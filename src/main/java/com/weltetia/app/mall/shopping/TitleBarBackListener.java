/*
 * Title-bar listener for the payment screen: the left button finishes the activity and the right
 * button does nothing.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.stuan.ui.StuanTitle;

class TitleBarBackListener implements StuanTitle.OnTitleClickListener {
	final SelectPaymentTypeActivity activity;

	TitleBarBackListener(SelectPaymentTypeActivity owner) {
		activity = owner;
	}

	@Override
	public void onLeftClick() {
		activity.finish();
	}

	@Override
	public void onRightClick() {
	}
}
