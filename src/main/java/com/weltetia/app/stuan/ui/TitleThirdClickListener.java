package com.weltetia.app.stuan.ui;

import android.view.View;

/**
 * Forwards a click to onRightClick; ignored while clickListener is null.
 */
class TitleThirdClickListener implements View.OnClickListener {
	final StuanTitle title;

	TitleThirdClickListener(StuanTitle stuanTitle) {
		title = stuanTitle;
	}

	@Override
	public void onClick(View v) {
		if (title.clickListener != null)
			title.clickListener.onRightClick();
	}

}
