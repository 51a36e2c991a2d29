package com.weltetia.app.mall.utils.ui.view;

import com.weltetia.app.mall.entity.Commercial;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

import java.util.ArrayList;

class PromotionCallbackHandler implements CommodityPromotionView.PromotionLoadCallback {
	final CommodityPromotionView promotionView;

	 PromotionCallbackHandler(CommodityPromotionView owner) {
		super();
		promotionView = owner;
	}

	@Override
	public void onError(final int i, String s, HttpGroup.HttpError httperror) {
		if (Log.D) {
			Log.d("CommodityPromotionView", (new StringBuilder("onError() currentIndex=")).append(i).append(" commercialList size=").append(promotionView.getCommercialCount()).toString());
		}
		// Skips the result when paused, when the list is empty, or when the index is out of range
		// or no longer current. Otherwise the item is shown with a null key, on the UI thread.
		if (promotionView.isPaused() || promotionView.getCommercialCount() <= 0
				|| i >= promotionView.getCommercialCount()
				|| i != promotionView.currentIndex) {
			if (Log.D)
				Log.d("CommodityPromotionView", "onError() commercialList is null or size <= 0");
		} else {
			promotionView.activity.post(new Runnable() {
				public void run() {
					promotionView.showImage(i, null);
				}
			});
		}
	}

	@Override
	public void onFinish() {
		if (Log.D) {
			Log.d("CommodityPromotionView", "onFinish()");
		}
		// Auto-play is enabled only when there are at least two commercials.
		if (promotionView.commercials != null && promotionView.commercials.size() > 1) {
			promotionView.canAutoPlay = true;
		}
	}

	@Override
	public void onSuccess(final int i, final String s) {
		if (Log.D) {
			Log.d("CommodityPromotionView", (new StringBuilder("onSuccess() index -->> "))
					.append(i).toString());
		}
		// Only the current index is shown (on the UI thread). Other loaded images stay cached.
		if (i != promotionView.currentIndex || promotionView.isPaused()
				|| promotionView.getCommercialCount() <= 0) {
		} else {
			promotionView.activity.post(new Runnable() {
				public void run() {
					promotionView.showImage(i, s);
				}
			});
		}
	}

	@Override
	public void onSyncParams(ArrayList<Commercial> list) {
		if (Log.D)
			Log.d("CommodityPromotionView", (new StringBuilder("onSyncronizotionParams list -->> "))
					.append(list).toString());
		// Resets the views for the new list. With two or more entries, both indexes restart at 0
		// and auto-play begins.
		promotionView.activity.post(new Runnable() {
			public void run() {
				promotionView.resetViews();
			}
		});
		if (promotionView.commercials.size() > 1) {
			promotionView.canAutoPlay = true;
			promotionView.currentIndex = 0;
			promotionView.pendingIndex = 0;
			promotionView.startAutoPlay();
		}
	}
}
