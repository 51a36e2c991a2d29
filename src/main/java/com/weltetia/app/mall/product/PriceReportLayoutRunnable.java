/*
 * Runnable that shows or hides priceReportButton from product.getPriceReport(). When shown, the
 * button gets fresh params that place it right of and baseline-aligned with the main price, below
 * the delivery view and stretched to the parent's right edge.
 */
package com.weltetia.app.mall.product;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

/**
 * 修改对比价布局
 */
class PriceReportLayoutRunnable implements Runnable {
	final ProductDetailActivity activity;

	PriceReportLayoutRunnable(final ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// Only logs the price-report flag and the visibility of the user and market price rows,
		// and only in debug builds.
		if (Log.D) {
			boolean hasUserPrice = activity.userPriceView.getVisibility() == View.VISIBLE;
			boolean hasMarketPrice = activity.marketPriceView.getVisibility() == View.VISIBLE;
			Log.d("ProductDetailActivity", " -->>product.getPriceReport(): "
					+ activity.product.getPriceReport() + ","
					+ hasUserPrice + "," + hasMarketPrice);
		}
		if (activity.product.getPriceReport()) {
			// Width wraps the content and the height is fixed at 30dp, converted to pixels.
			LayoutParams lp = new LayoutParams(
					LayoutParams.WRAP_CONTENT, DPIUtil.dip2px(30));
			activity.priceReportButton.setPadding(0, 0, 0, DPIUtil.dip2px(2));
			// Margins are left 12dp, right 2dp and bottom 10dp, with no top margin.
			lp.setMargins(DPIUtil.dip2px(12), 0, DPIUtil.dip2px(2), DPIUtil.dip2px(10));
			lp.addRule(RelativeLayout.RIGHT_OF, R.id.product_jdPrice);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.addRule(RelativeLayout.ALIGN_BASELINE, R.id.product_jdPrice);
			lp.addRule(RelativeLayout.BELOW, R.id.product_deliver);
			// Params are built new rather than copied, so rules from earlier runs do not pile up.
			activity.priceReportButton.setLayoutParams(lp);
			activity.priceReportButton.setVisibility(View.VISIBLE);
		} else {
			activity.priceReportButton.setVisibility(View.GONE);
		}
	}
}
