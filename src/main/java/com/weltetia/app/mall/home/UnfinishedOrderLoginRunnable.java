/*
 * Posts an UnfinishedOrderRunnable through the activity, whether run at once on click or later via
 * runOnResume.
 */
package com.weltetia.app.mall.home;

class UnfinishedOrderLoginRunnable implements Runnable {

	final HomeActivityClickListener clickListener;
	
	UnfinishedOrderLoginRunnable(HomeActivityClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		this.clickListener.activity.post(new UnfinishedOrderRunnable(this));
	}
}
