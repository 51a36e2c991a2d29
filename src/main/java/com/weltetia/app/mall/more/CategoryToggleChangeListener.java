/*
 * Turns a tap on a push-category checkbox into a server request. It writes the wanted subscription
 * state onto the category, shows progress, and sends the reset call with a
 * CategoryToggleResultListener, which later updates the entry or rolls it back.
 */
package com.weltetia.app.mall.more;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.weltetia.app.mall.entity.MessageCategory;
import com.weltetia.app.mall.utils.PushMessageUtils;

final class CategoryToggleChangeListener implements Preference.OnPreferenceChangeListener {
	private final CheckBoxPreference preference;
	final PushMessageCategoryFilterSetting setting;
	private final MessageCategory category;
	CategoryToggleChangeListener(PushMessageCategoryFilterSetting setting, CheckBoxPreference preference, MessageCategory category) {
		this.setting = setting;
		this.preference = preference;
		this.category = category;
	}

	@Override
	public boolean onPreferenceChange(Preference preference1, Object newValue) {
		//如果checkBox的状态为checked
		if(preference.isChecked()) {
			// The checkbox still shows its old state here, so checked means the user is
			// unsubscribing. Checked gives 0 and unchecked gives 1.
			this.category.setIsSubcribe(0);
		} else {
			this.category.setIsSubcribe(1);
		}
		//重置推送消息状态配置项
		setting.showProgress();
		PushMessageUtils.resetMessageCategorySubcribeState(this.category, new CategoryToggleResultListener(this, this.category, preference));
		// Returning false tells the preference framework not to apply the new value, so the
		// checkbox keeps its old state for now.
		return false;
	}
}
