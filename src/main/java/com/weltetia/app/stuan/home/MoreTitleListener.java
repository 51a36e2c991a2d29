/*
 * Title bar handler for the More fragment. The left button finishes the hosting activity and the
 * right button does nothing.
 */
package com.weltetia.app.stuan.home;

import com.weltetia.app.stuan.ui.StuanTitle;

class MoreTitleListener implements  StuanTitle.TitleBarListener{
	final StMoreFragment fragment;

	MoreTitleListener(StMoreFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onRightClick() {
		// do nothing
	}

	@Override
	public void onLeftClick() {
		fragment.getActivity().finish();
	}
}
