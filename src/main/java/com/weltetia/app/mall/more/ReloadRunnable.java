/*
 * Posted to refresh the settings screen, which it reaches through the location result listener's
 * controller.
 */
package com.weltetia.app.mall.more;

final class ReloadRunnable implements Runnable {
	final LocationResultListener holder;
	ReloadRunnable(LocationResultListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.controller.activity.refreshSettings();
	}
}
