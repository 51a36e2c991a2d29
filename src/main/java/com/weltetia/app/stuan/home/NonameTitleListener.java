/*
 * Title bar handler in which the right button finishes StNonameActivity and the left button is
 * ignored.
 */
package com.weltetia.app.stuan.home;

import com.weltetia.app.stuan.ui.StuanTitle;

class NonameTitleListener implements StuanTitle.TitleBarListener {
	final StNonameActivity activity;

	NonameTitleListener(StNonameActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onRightClick() {
		activity.finish();
	}

	@Override
	public void onLeftClick() {
	}
}
