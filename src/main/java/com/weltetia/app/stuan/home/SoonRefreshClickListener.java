/*
 * Restarts the list from page 1: it resets pageIndex, requests page "1" with mode 1 and hides the
 * error header.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

class SoonRefreshClickListener implements View.OnClickListener {
	final StSoonFragment fragment;

	SoonRefreshClickListener(StSoonFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		fragment.pageIndex = 1;
		fragment.loadPage(fragment.pageIndex + "", 1);
		fragment.showErrorView(false);
	}
}
