/*
 * Click handler that opens WebActivity inside the activity's frame. It passes the product's
 * free-read URL, read at click time, under the "url" extra.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.WebActivity;

/**
 * 跳转free阅读
 */
class FreeReadClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	FreeReadClickListener(final ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("url",activity.product.getFreeReadUrl());
		activity.startActivityInFrame(intent);
	}
}
