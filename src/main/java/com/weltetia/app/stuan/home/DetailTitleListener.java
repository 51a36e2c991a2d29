/*
 * Handles the detail screen's title bar: the left button closes the hosting activity and the right
 * button opens the cart display for the fragment's current product.
 */
package com.weltetia.app.stuan.home;

import com.weltetia.app.mall.entity.display.ProductCartDisplay;
import com.weltetia.app.stuan.ui.StuanTitle;

/** 标题栏回调 */
class DetailTitleListener implements StuanTitle.TitleBarListener{

	final StDetailFragment fragment;

	DetailTitleListener(StDetailFragment stDetailFragment) {
		fragment = stDetailFragment;
	}

	/**
	 * The cast requires the fragment's context to be an STDetailActivity; any other host throws
	 * ClassCastException here.
	 */
	@Override
	public void onLeftClick() {
		((STDetailActivity)fragment.context).finish();
	}

	@Override
	public void onRightClick() {
		ProductCartDisplay.show(fragment.product, fragment.context);
	}

}
