/*
 * Answers a click on the clear-image-cache preference with an OK/Cancel confirm dialog; the
 * ClearImageCacheDialog it builds does the clearing when OK is chosen.
 */
package com.weltetia.app.mall.more;

import android.preference.Preference;

import com.weltetia.app.mall.utils.ui.CustomDialog;
import com.weltetia.app.stmall.R;

class ClearImageCacheClickListener implements Preference.OnPreferenceClickListener {
	final SettingActivity activity;
	ClearImageCacheClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference préférence) {
		CustomDialog dialog = new ClearImageCacheDialog(this);
		dialog.setTitle(activity.getString(R.string.prompt));
		dialog.setMessage(activity.getString(R.string.local_cache_clear_image_prompt));
		dialog.setPositiveButton(activity.getString(R.string.ok));
		dialog.setNegativeButton(activity.getString(R.string.cancel));
		// Title, message and buttons are all set before init and show.
		dialog.init(activity);
		dialog.show();
		
		return false;
	}

}
