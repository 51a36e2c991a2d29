/*
 * Hides the WebActivity's loading view, and does nothing if that view is null.
 */
package com.weltetia.app.mall;

import android.view.View;

class WebProgressHider implements Runnable {
	final WebActivity activity;

	WebProgressHider(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.loadingView != null) {
			activity.loadingView.setVisibility(View.GONE);
		}
	}
}
