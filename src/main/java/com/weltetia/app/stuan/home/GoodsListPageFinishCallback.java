/*
 * Once the hybrid page at the wrapper's own HTML URL finishes loading, runs a search when
 * searchCommand is "search" and otherwise loads the current page index.
 */
package com.weltetia.app.stuan.home;

import com.lansabex.HybridWebViewClient;

/** 页面加载完毕的回调 */
class GoodsListPageFinishCallback implements HybridWebViewClient.PageFinishCallback{

	final StGoodsListActivity activity;

	GoodsListPageFinishCallback(StGoodsListActivity stGoodsListActivity) {
		activity = stGoodsListActivity;
	}

	@Override
	public void callback(String url) {
		if (activity.hybridWrapper.getHtmlUrl().equals(url))
		{
			if (activity.searchCommand == "search")
				activity.loadData();
			else
				activity.loadPage(activity.pageIndex);
		}
	}
}
