/*
 * Consumes every long press on the goods list view by returning true, so no further long-click
 * handling runs.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

/** 长按回调 */
class GoodsListLongClickListener implements View.OnLongClickListener{

	final StGoodsListActivity activity;

	GoodsListLongClickListener(StGoodsListActivity stGoodsListActivity) {
		activity = stGoodsListActivity;
	}

	@Override
	public boolean onLongClick(View arg0) {
		return true;
	}
}
