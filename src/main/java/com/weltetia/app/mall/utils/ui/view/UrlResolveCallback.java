/*
 * Receives the resolved URL for a commercial and posts UrlResolvedTask with that URL and
 * commercial through the activity, so the follow-up runs there.
 */
package com.weltetia.app.mall.utils.ui.view;

import com.weltetia.app.mall.entity.Commercial;
import com.weltetia.app.mall.utils.CommonUtil;

class UrlResolveCallback implements CommonUtil.BrowserUrlListener {
	final CommodityPromotionView promotionView;
	private final Commercial commercial;

	UrlResolveCallback(CommodityPromotionView owner, Commercial item) {
		super();
		promotionView = owner;
		commercial = item;
	}

	@Override
	public void onComplete(String s) {
		promotionView.activity.post(new UrlResolvedTask(this, s, commercial));
	}
}
