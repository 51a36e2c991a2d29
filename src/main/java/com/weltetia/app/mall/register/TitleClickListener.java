package com.weltetia.app.mall.register;

import com.weltetia.app.stuan.ui.StuanTitle;

class TitleClickListener implements StuanTitle.OnTitleClickListener {

	final QuickRegisterActivity activity;

	TitleClickListener(QuickRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick() {
		// The left title button closes the register screen; the right button does nothing.
		activity.finish();
	}

	@Override
	public void onRightClick() {
	}
}
