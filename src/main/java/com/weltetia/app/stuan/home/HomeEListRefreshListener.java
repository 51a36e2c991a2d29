/*
 * On pull-to-refresh, reloads the home products and clears autoRefresh, which the response
 * handlers read to decide whether to show the loading view.
 */
package com.weltetia.app.stuan.home;

import com.weltetia.app.stuan.ui.StuanEListView;

/** 刷新整个页面的回调 */
class HomeEListRefreshListener implements StuanEListView.RefreshListener{

	final StHomeFragment fragment;

	HomeEListRefreshListener(StHomeFragment stHomeFragment) {
		fragment = stHomeFragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadProducts();
		fragment.autoRefresh = false;
	}
}
