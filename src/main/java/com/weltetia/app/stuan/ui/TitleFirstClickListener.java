package com.weltetia.app.stuan.ui;

import android.view.View;

/**
 * Forwards a click to onLeftClick; ignored while clickListener is null.
 */
class TitleFirstClickListener implements View.OnClickListener {

	final StuanTitle title;

	TitleFirstClickListener(StuanTitle stuanTitle) {
		title = stuanTitle;
	}

	@Override
	public void onClick(View v) {
		if (title.clickListener != null)
			title.clickListener.onLeftClick();
	}
}
