/*
 * Runnable that handles a category toggle that failed on a poor network. It resets the checkbox to
 * the category's current subscription state and hides the settings progress indicator. It then
 * shows a dialog that the back key can cancel, with a single OK button.
 */
package com.weltetia.app.mall.more;

import android.preference.CheckBoxPreference;

import com.weltetia.app.mall.entity.MessageCategory;
import com.weltetia.app.mall.utils.ui.CustomDialog;
import com.weltetia.app.stmall.R;

class PoorNetworkAlertTask implements Runnable {
	final CategoryToggleResultListener host;
	   private final CheckBoxPreference preference;
	  private final MessageCategory category;
	   PoorNetworkAlertTask( CategoryToggleResultListener host, CheckBoxPreference preference, MessageCategory category) {
		  this.host = host;
		   this.preference = preference;
		   this.category = category;
	   }

   @Override
	   public void run() {
		// Setting the box from isSubscribed drops the change the user tried to make.
		preference.setChecked(category.isSubscribed());
		host.owner.setting.hideProgress();
		   CustomDialog dialog = new CustomDialog();
		dialog.setCanBack(true);
		dialog.setMessage(host.owner.setting.getString(R.string.alert_message_poor_network));
		dialog.setNeutralButton(host.owner.setting.getString(R.string.ok));
		dialog.setTitle(host.owner.setting.getString(R.string.alert_title_poor_network));
		// The settings screen reached through host.owner gives both the strings and the dialog's
		// context.
		dialog.init(host.owner.setting);
		dialog.show();
	   }
}
