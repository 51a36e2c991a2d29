/*
 * Tapping the settings entry also calls the fragment's gotoLogin, just as the login button does.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

/** 个人设置 */
class MineSettingsClickListener implements View.OnClickListener{

	final StMineFragment fragment;

	MineSettingsClickListener(StMineFragment stMineFragment) {
		fragment = stMineFragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.gotoLogin();
	}
}
