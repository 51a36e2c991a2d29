/*
 * Scroll-to-top action: jumps the home list to its first row and hides the button at once, without
 * waiting for an idle scroll event.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

/** 置顶按钮的回调 */
class HomeScrollTopClickListener implements View.OnClickListener{

	final StHomeFragment fragment;

	HomeScrollTopClickListener(StHomeFragment stHomeFragment) {
		fragment = stHomeFragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.listView.setSelection(0);
		fragment.setTopButtonVisible(false);
	}
}
