/*
 * Opens WebActivity with the resolved URL through the promotion view's activity, first logging the
 * commercial id and URL when debug logging is on.
 */
package com.weltetia.app.mall.utils.ui.view;

import android.content.Intent;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.mall.entity.Commercial;
import com.weltetia.app.mall.utils.Log;

/**
 * 打开活动的网页
 */
class UrlResolvedTask implements Runnable {
	final UrlResolveCallback callback;
	private final String url;
	private final Commercial commercial;

	UrlResolvedTask(UrlResolveCallback callback, String url, Commercial commercial) {
		this.callback = callback;
		this.url = url;
		this.commercial = commercial;
	}

	public void run() {
		if (Log.D) {
			Log.d("CommodityPromotionView", "open activity " + commercial.getId() + " -->> " + url);
		}
		Intent intent = new Intent(callback.promotionView.activity, WebActivity.class);
		intent.putExtra("url", url);
		callback.promotionView.activity.startActivityInFrame(intent);
	}
}
