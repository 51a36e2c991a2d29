/*
 * Opens the push category filter screen when its settings entry is clicked.
 */
package com.weltetia.app.mall.more;

import android.content.Intent;
import android.preference.Preference;

final class OpenPushFilterClickListener implements Preference.OnPreferenceClickListener {
	final SettingActivity activity;
	OpenPushFilterClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(activity, PushMessageCategoryFilterSetting.class);
		activity.startActivity(intent);
		// Returning false reports the click as unhandled, so the preference's default click
		// handling still runs.
		return false;
	}
}
