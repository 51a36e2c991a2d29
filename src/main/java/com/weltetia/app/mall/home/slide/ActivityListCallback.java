/*
 * Handles the promotion activity-list request for a SalesPromotionSection. On a response it reads
 * the "activityList" array, turns it into PromotionMessage objects, and either binds them under
 * the section's title view or shows the section's error state. A failed request shows the error
 * and asks the section to load again.
 */
package com.weltetia.app.mall.home.slide;

import android.view.View;

import com.weltetia.app.mall.entity.PromotionMessage;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import java.util.ArrayList;

class ActivityListCallback implements
		HttpGroup.OnCommonListener {
	final SalesPromotionSection section;

	ActivityListCallback(
			SalesPromotionSection section) {
		this.section = section;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse httpResponse) {

		if (Log.D) {
			Log.d(SalesPromotionSection.TAG,
					"httpResponse.getJSONObject():" + httpResponse.getJSONObject());
		}
		JSONObjectProxy objectProxy = httpResponse.getJSONObject();
		if (objectProxy != null) {

			if (Log.D) {
				Log.d(SalesPromotionSection.TAG,
						"cmsActivityListObjectProxy==== "
								+ objectProxy.toString());
			}
			// The raw array is stored on the section before it is converted, so the section keeps
			// it alongside the bound list.
			section.jsonArray = objectProxy.getJSONArrayOrNull("activityList");

			ArrayList<PromotionMessage> list = PromotionMessage.toList(
                    section.jsonArray,
					0);

			if (list == null || list.size() == 0) {
				section.showError4();
			} else {
				section.bindPromotionList(section.titleView, list);
			}

		} else {
			section.showError4();
		}
		// Reached on both branches, so the progress bar is hidden whether data was bound or the
		// error was shown.
		section.showProgressBar(View.GONE);
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		if (Log.D) {
			Log.d(SalesPromotionSection.TAG, "onError()");
		}
		section.showError4();
		section.reloadPromotion();
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams settingParams) {
	}
}
