/*
 * Runnable posted from ActivityListLoadListener.onError. It shows the empty view and hides the
 * retry view, the loading image and the loading container.
 */
package com.weltetia.app.mall.utils.ui.view;

import android.view.View;

class ShowEmptyStateTask implements Runnable {
	final ActivityListLoadListener listener;

	ShowEmptyStateTask(ActivityListLoadListener activitylistloadlistener) {
		super();
		listener = activitylistloadlistener;
	}

	public void run() {
		listener.promotionView.emptyView.setVisibility(View.VISIBLE);
		listener.promotionView.retryView.setVisibility(View.GONE);
		listener.promotionView.loadingImage.setVisibility(View.GONE);
		listener.promotionView.loadingContainer.setVisibility(View.GONE);
	}
}
