/*
 * Handles the goods list title bar: the left button closes the activity and the right button
 * starts StSearchActivity from the activity's context.
 */
package com.weltetia.app.stuan.home;

import android.content.Intent;

import com.weltetia.app.stuan.ui.StuanTitle;

/** 标题栏回调 */
class GoodsListTitleListener implements StuanTitle.TitleBarListener{
	final StGoodsListActivity activity;

	GoodsListTitleListener(StGoodsListActivity stGoodsListActivity) {
		activity = stGoodsListActivity;
	}

	@Override
	public void onLeftClick() {
		activity.finish();
	}

	@Override
	public void onRightClick() {
		activity.startActivity(new Intent(activity.context, StSearchActivity.class));
	}
}
