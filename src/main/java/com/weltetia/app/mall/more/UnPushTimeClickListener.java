/*
 * Opens the no-push period dialog from its settings entry. The dialog is built on the first click
 * and kept on the activity, so later clicks show the same dialog with its wheel view and current
 * selection.
 */
package com.weltetia.app.mall.more;

import android.preference.Preference;

import com.weltetia.app.stmall.R;

final class UnPushTimeClickListener implements Preference.OnPreferenceClickListener {
	final SettingActivity activity;
	UnPushTimeClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if(activity.unPushTimeDialog == null) {
			activity.unPushTimeDialog = new UnPushTimeDialogClickListener(this);
			// The title is the resource string with an hours suffix appended.
			activity.unPushTimeDialog.setTitle(new StringBuilder(activity.getString(R.string.msg_auto_un_push_time_title)).append("（时）").toString());
			activity.unPushTimeDialog.setPositiveButton(activity.getString(R.string.ok));
			activity.unPushTimeDialog.setNegativeButton(activity.getString(R.string.cancel));
			activity.unPushTimeDialog.setView(activity.unPushTimeView);
			activity.unPushTimeDialog.setCanBack(true);
			activity.unPushTimeDialog.init(activity);
		}
	    activity.unPushTimeDialog.show();
		// Returning false leaves the click to the preference's default handling.
		return false;
	}
}
