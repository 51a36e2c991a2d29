/*
 * Receives the outcome of the subscription reset request and hands UI work to the setting screen's
 * handler. On success it posts a refresh task. On failure it first flips the category's flag back
 * and then posts a network alert task.
 */
package com.weltetia.app.mall.more;

import android.preference.CheckBoxPreference;

import com.weltetia.app.mall.entity.MessageCategory;
import com.weltetia.app.mall.utils.HttpGroup;

final class CategoryToggleResultListener implements HttpGroup.OnCommonListener {
	final CategoryToggleChangeListener owner;
	private final MessageCategory category;
	private final CheckBoxPreference preference;
	CategoryToggleResultListener(CategoryToggleChangeListener owner, MessageCategory category, CheckBoxPreference preference) {
		this.owner = owner;
		this.category = category;
		this.preference = preference;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		owner.setting.handler.post(new RefreshCategoryTask(this, preference, category));
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		//复原category的订阅状态
		switch(category.getIsSubcribe()) {
		// Example: an unsubscribe set the flag to 0 before sending, so on error 0 falls to default
		// and becomes 1 again, while 1 goes back to 0.
		case 1 :
			category.setIsSubcribe(0);
			break;
		default :
			category.setIsSubcribe(1);
			break;
		}
		owner.setting.handler.post(new PoorNetworkAlertTask(this, preference, category));
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams params) {}
}
