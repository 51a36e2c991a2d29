/*
 * Runnable that makes the web activity's loading view visible when it runs.
 */
package com.weltetia.app.mall;

import android.view.View;

/**
 * 显示加载视图
 */
/*package*/class WebShowViewRunnable implements Runnable{

	final WebActivity activity;
	
	/*package*/ WebShowViewRunnable(WebActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// The null check makes the call do nothing when no loading view has been set.
		if(activity.loadingView != null) {
			activity.loadingView.setVisibility(View.VISIBLE);
		}
	}

}
