/*
 * Retry action for the home page: reloads the products and hides the error view.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

/** 失败之后重新加载数据 */
class HomeRefreshClickListener implements View.OnClickListener{

	final StHomeFragment fragment;

	HomeRefreshClickListener(StHomeFragment stHomeFragment) {
		fragment = stHomeFragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.loadProducts();
		fragment.showErrorView(false);
	}
}
