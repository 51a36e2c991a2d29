/*
 * Sends the user to login through the fragment's gotoLogin when the login view is tapped.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

/** 登录的回调 */
class MineLoginClickListener implements View.OnClickListener{

	final StMineFragment fragment;

	MineLoginClickListener(StMineFragment stMineFragment) {
		fragment = stMineFragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.gotoLogin();
	}
}
