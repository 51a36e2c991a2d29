/*
 * Receives the category list for the push filter screen. On success it replaces the screen's
 * categories with those parsed from the "scribeMsgs" array and posts the success runnable to the
 * screen's handler. On error it posts the failure runnable.
 */
package com.weltetia.app.mall.more;

import com.weltetia.app.mall.entity.MessageCategory;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

final class FilterCategoryLoadListener implements HttpGroup.OnCommonListener {
	final PushMessageCategoryFilterSetting setting;
	FilterCategoryLoadListener(PushMessageCategoryFilterSetting setting) {
		this.setting = setting;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		if(setting.categories != null) {
			// The old list is emptied before the reference is swapped, so anything still holding
			// that list object sees it empty.
			setting.categories.clear();
		}
		JSONObjectProxy jo = response.getJSONObject();
		JSONArrayPoxy categoryArray = jo.getJSONArrayOrNull("scribeMsgs");
		setting.categories = MessageCategory.parseList(categoryArray);
		setting.handler.post(new FilterLoadSuccessRunnable(this));
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		setting.handler.post(new FilterLoadErrorRunnable(this));
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams params) {}
}
