/*
 * Handles the "priceCompare" reply for ProductDetailActivity. On success it posts the compareInfo
 * text into compareContentView, then posts ShowPriceViewsRunnable. On error it posts
 * DataErrorRunnable. All view changes run through activity.post.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.utils.HttpGroup;

/**
 * 比价数据：取到后显示比价区，取不到时不能举报价格
 */
class ProductDataListener implements HttpGroup.OnEndListener, HttpGroup.OnErrorListener {

	final ProductDetailActivity activity;

	ProductDataListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEnd(final HttpGroup.HttpResponse response) {
		activity.post(new Runnable() {
			@Override
			public void run() {
				// compareInfo is null when the reply lacks it.
				activity.compareContentView.setText(response.getJSONObject().getStringOrNull("compareInfo"));
			}
		});
		activity.post(new ShowPriceViewsRunnable(activity));
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		activity.post(new DataErrorRunnable(this));
	}
}
