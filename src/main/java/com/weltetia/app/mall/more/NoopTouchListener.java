/*
 * Touch listener that consumes every touch by returning true, so the view's own touch handling
 * does not run.
 */
package com.weltetia.app.mall.more;

import android.view.MotionEvent;
import android.view.View;

class NoopTouchListener implements View.OnTouchListener {
	final PushMessageCategoryFilterSetting setting;
	NoopTouchListener(PushMessageCategoryFilterSetting setting) {
		this.setting = setting;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return true;
	}

}
