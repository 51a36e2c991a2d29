/*
 * Handles a click on the clear-cache preference. It disables the preference, starts the clearing
 * through the activity and asks CityConfig for location info with a LocationResultListener. It
 * also schedules a LocationTimeoutTask to run once after 60 seconds.
 */
package com.weltetia.app.mall.more;

import android.preference.Preference;

import com.weltetia.app.mall.location.CityConfig;
import com.weltetia.app.mall.utils.Log;

import java.util.Timer;
import java.util.TimerTask;

class ClearCacheClickListener implements Preference.OnPreferenceClickListener {
	final SettingActivity activity;
	ClearCacheClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference préférence) {
		if(Log.D){
			Log.d("SettingActivity", " -->>onPreferenceClick ");
		}
		activity.clearCachePreference.setEnabled(false);
		activity.startClearCache();
		CityConfig.getInstance().queryInfoByLocation(new LocationResultListener(this));
		// time out after one minute
		final Timer timer = new Timer();
		final TimerTask timeoutTask = new LocationTimeoutTask(this);
		// The wrapper cancels the timer in finally, so the timer's thread ends after its single
		// run even if the timeout task throws.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					timeoutTask.run();
				} finally {
					timer.cancel();
				}
			}
		}, 60000L);
		return false;
	}

}
