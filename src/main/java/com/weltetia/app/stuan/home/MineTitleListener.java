/*
 * Mine title bar callbacks: the left button does nothing and the right button opens StMoreActivity
 * from the fragment's context.
 */
package com.weltetia.app.stuan.home;

import android.content.Intent;

import com.weltetia.app.stuan.ui.StuanTitle;

/** 标题栏回调 */
class MineTitleListener implements StuanTitle.TitleBarListener{

	final StMineFragment fragment;

	MineTitleListener(StMineFragment stMineFragment) {
		fragment = stMineFragment;
	}

	@Override
	public void onLeftClick() {

	}

	@Override
	public void onRightClick() {
		fragment.startActivity(new Intent(fragment.context, StMoreActivity.class));
	}
}
