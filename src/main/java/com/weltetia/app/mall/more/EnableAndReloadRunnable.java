/*
 * Posted to the settings screen's handler after a location timeout; it re-enables the location
 * entry and refreshes the settings.
 */
package com.weltetia.app.mall.more;

final class EnableAndReloadRunnable implements Runnable {
	final LocationTimeoutTask task;
	EnableAndReloadRunnable(LocationTimeoutTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// [更多设置]GPS录入失败
		task.controller.activity.locationPreference.setEnabled(true);
		task.controller.activity.refreshSettings();
	}
}
