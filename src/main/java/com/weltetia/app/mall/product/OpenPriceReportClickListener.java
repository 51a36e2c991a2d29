/*
 * Click handler that opens PriceReportActivity in the activity's frame and hands over the current
 * product.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 跳转对比价页面
 */
class OpenPriceReportClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	OpenPriceReportClickListener(final ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, PriceReportActivity.class);
		Bundle b = new Bundle();
		// The product travels as a Serializable under the key "product", so its type must
		// implement Serializable.
		b.putSerializable("product", activity.product);
		intent.putExtras(b);
		activity.startActivityInFrame(intent);
	}
}
