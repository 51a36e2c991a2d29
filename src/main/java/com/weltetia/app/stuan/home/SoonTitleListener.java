/*
 * Title bar handler for the Soon fragment. The right button opens StSearchActivity from the
 * fragment's context, while the left button is ignored.
 */
package com.weltetia.app.stuan.home;

import android.content.Intent;

import com.weltetia.app.stuan.ui.StuanTitle;

class SoonTitleListener implements StuanTitle.TitleBarListener {
	final StSoonFragment fragment;

	SoonTitleListener(StSoonFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onLeftClick() {
		//do nothing !!!
	}

	@Override
	public void onRightClick() {
		Intent intent = new Intent(fragment.context, StSearchActivity.class);
		fragment.startActivity(intent);
	}
}
