/*
 * Touch listener for the settings screen that returns true for each event, so the view's own
 * onTouchEvent is not called.
 */
package com.weltetia.app.mall.more;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements View.OnTouchListener {
	final SettingActivity activity;
	TouchConsumeListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		//消耗所有触摸事件
		return true;
	}
}
