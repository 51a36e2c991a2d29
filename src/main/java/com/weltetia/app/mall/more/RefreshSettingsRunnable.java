/*
 * Refreshes the settings screen when run, but only while both the location manager and its
 * listener are set.
 */
package com.weltetia.app.mall.more;

final class RefreshSettingsRunnable implements Runnable {
	final SettingActivity activity;
	RefreshSettingsRunnable(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if(activity.locationManager != null && activity.locationListener != null) {
			activity.refreshSettings();
		}
	}
}
