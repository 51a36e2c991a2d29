/*
 * Home title bar callbacks: the left button does nothing and the right button opens StRuleActivity
 * from the fragment's context.
 */
package com.weltetia.app.stuan.home;

import android.content.Intent;

import com.weltetia.app.stuan.ui.StuanTitle;

/** 主页的回调 */
class HomeTitleListener implements StuanTitle.TitleBarListener{

	final StHomeFragment fragment;

	HomeTitleListener(StHomeFragment stHomeFragment) {
		fragment = stHomeFragment;
	}

	@Override
	public void onLeftClick() {

	}

	@Override
	public void onRightClick() {
		fragment.startActivity(new Intent(fragment.context, StRuleActivity.class));
	}
}
