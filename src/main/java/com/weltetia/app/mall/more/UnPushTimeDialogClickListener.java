/*
 * Dialog for the no-push period. On the positive button it saves the two wheel positions as start
 * and end hour, updates the entry's summary and cancels the dialog; other buttons are ignored.
 */
package com.weltetia.app.mall.more;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.weltetia.app.mall.utils.TimeUtils;
import com.weltetia.app.mall.utils.ui.CustomDialog;
import com.weltetia.app.stmall.R;

final class UnPushTimeDialogClickListener extends CustomDialog {
	final UnPushTimeClickListener owner;
	UnPushTimeDialogClickListener(UnPushTimeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch(which) {
		case DialogInterface.BUTTON_POSITIVE:
			int i = owner.activity.startTimeWheel.getCurrentItem();
			int j = owner.activity.endTimeWheel.getCurrentItem();
			// Both hours must lie in 0 to 23 to be saved. For example, 22 and 7 are stored, while
			// a -1 skips saving but the summary is still set from the values read.
			if(!(i < 0 || j < 0 || i >= 24 || j >= 24)) {
				SharedPreferences.Editor editor = owner.activity.preferences.edit();
				editor.putInt(owner.activity.getString(R.string.msg_auto_un_push_time_start_time_key), i);
				editor.putInt(owner.activity.getString(R.string.msg_auto_un_push_time_end_time_key), j);
				editor.commit();
			}
			owner.activity.unPushTimePreference.setSummary(TimeUtils.getUnPushTimeSummary(i,j));
			dialog.cancel();
			break;
		default:
			break;
		}
	}
}
