/*
 * One-shot layout listener that copies the measured height of the header content into
 * StuanEListView, then unregisters itself so only the first layout pass is recorded.
 */
package com.weltetia.app.stuan.ui;

import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final StuanEListView listView;

	HeaderLayoutListener(StuanEListView scuServiceRequestListView) {
		listView = scuServiceRequestListView;
	}

	@Override
	public void onGlobalLayout() {
		listView.headerContentHeight = listView.headerContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
