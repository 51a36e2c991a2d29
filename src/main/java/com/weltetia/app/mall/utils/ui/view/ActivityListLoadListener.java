/*
 * Handles the reply to the activity list request for a CommodityPromotionView. It hides the empty
 * and retry views through the activity, parses the activityList array into the view's commercials,
 * and starts the image loads at index 0. The callback's onFinish runs after every onEnd, whether
 * the list was missing, empty, loaded or threw. On an error, ShowEmptyStateTask is posted instead.
 */
package com.weltetia.app.mall.utils.ui.view;

import com.weltetia.app.mall.entity.Commercial;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.Log;

import java.util.HashMap;

class ActivityListLoadListener implements HttpGroup.OnCommonListener {
	final CommodityPromotionView promotionView;
	private final CommodityPromotionView.PromotionLoadCallback callback;

	ActivityListLoadListener(CommodityPromotionView owner, CommodityPromotionView.PromotionLoadCallback promotionloadcallback) {
		super();
		promotionView = owner;
		callback = promotionloadcallback;
	}

	public void onEnd(HttpGroup.HttpResponse httpResponse) {
		promotionView.activity.post(new HideLoadingTask(this));
		if (Log.D) {
			Log.d("CommodityPromotionView", (new StringBuilder("getActivities ->> onEnd() httpResponse.getJSONObject()="))
					.append(httpResponse.getJSONObject()).toString());
		}
		try {
			// This is set before parsing, so the flag is true even when the list is null, empty or
			// fails to parse.
			promotionView.activitiesLoaded = true;
			JSONArrayPoxy jsonarraypoxy = httpResponse.getJSONObject()
					.getJSONArrayOrNull("activityList");
			if (jsonarraypoxy == null) {
			} else {
				promotionView.commercials = Commercial.toList(jsonarraypoxy, 0);
				if (promotionView.commercials == null || promotionView.commercials.size() < 1) {
					if (Log.D)
						Log.d("CommodityPromotionView", "getActivities -->> commercialList is null or size < 1");
				} else {
					if (promotionView.commercials != null && promotionView.commercials.size() > 0) {
						// The cache is created only once and is kept across later loads;
						// ImageLoadListener puts the decoded drawables into it.
						if (promotionView.imageCache == null) {
							promotionView.imageCache = new HashMap<>();
						}
						// onSyncParams is called before the first image load starts, so the view
						// is reset before any image result arrives.
						callback.onSyncParams(promotionView.commercials);
						promotionView.loadCommercialImage(0, promotionView.commercials, promotionView.commercials.get(0), promotionView.activity.getHttpGroupaAsynPool(), callback);
					}
					// The return still passes through finally, so onFinish runs on this path too.
					return;
				}
			}
		}catch (Exception e) {
			if (Log.D) {
				e.printStackTrace();
			}
		} finally {
			callback.onFinish();
		}
	}

	/**
	 * Unlike onEnd, this does not call the callback's onFinish.
	 */
	public void onError(HttpGroup.HttpError httpError) {
		if (Log.D) {
			Log.d("CommodityPromotionView", "getActivities -->> onError() commercialList is null");
		}
		promotionView.activity.post(new ShowEmptyStateTask(this));
	}

	public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
	}
}
