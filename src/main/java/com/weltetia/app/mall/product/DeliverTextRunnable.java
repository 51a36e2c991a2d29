/*
 * Runnable that shows the product's delivery text in deliverView. When that text is null or empty,
 * it sets the view to GONE so it takes no space.
 */
package com.weltetia.app.mall.product;

import android.text.TextUtils;
import android.view.View;

/**
 * 修改商品配送
 */
class DeliverTextRunnable implements Runnable {
	final ProductDetailActivity activity;

	DeliverTextRunnable(final ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (!TextUtils.isEmpty(activity.product.getDeliver())) {
			activity.deliverView.setVisibility(View.VISIBLE);
			activity.deliverView.setText(activity.product.getDeliver());
		} else {
			activity.deliverView.setVisibility(View.GONE);
		}
	}
}
