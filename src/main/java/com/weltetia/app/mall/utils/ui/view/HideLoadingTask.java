/*
 * Runnable posted at the start of ActivityListLoadListener.onEnd that hides the owning view's
 * empty and retry views.
 */
package com.weltetia.app.mall.utils.ui.view;

import android.view.View;

class HideLoadingTask implements Runnable {
	final ActivityListLoadListener listener;

	HideLoadingTask(ActivityListLoadListener activitylistloadlistener) {
		super();
		listener = activitylistloadlistener;
	}

	public void run() {
		listener.promotionView.emptyView.setVisibility(View.GONE);
		listener.promotionView.retryView.setVisibility(View.GONE);
	}
}
