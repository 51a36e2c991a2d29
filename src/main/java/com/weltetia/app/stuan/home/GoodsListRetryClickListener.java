/*
 * Retries the goods-list load on tap, repeating the search or the current page as the page-finish
 * callback does, then hides the error view.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

/** 重新加载的回调按钮 */
class GoodsListRetryClickListener implements View.OnClickListener{

	final StGoodsListActivity activity;

	GoodsListRetryClickListener(StGoodsListActivity stGoodsListActivity) {
		activity = stGoodsListActivity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.searchCommand == "search")
			activity.loadData();
		else
			activity.loadPage(activity.pageIndex);
		activity.showErrorView(false);
	}
}
