/*
 * Runnable that places the subtitle below the lowest visible price row, or hides it when the
 * subtitle is null or empty. It reads visibility that other runnables set, so the result depends
 * on those having run first.
 */
package com.weltetia.app.mall.product;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.weltetia.app.mall.entity.display.ProductCartDisplay;
import com.weltetia.app.stmall.R;

/**
 * 修改副标题的布局
 */
class SubtitleLayoutRunnable implements Runnable {
	final ProductDetailActivity activity;
	private final ProductCartDisplay priceInfo;

	SubtitleLayoutRunnable(final ProductDetailActivity activity,
			final ProductCartDisplay priceInfo) {
		this.activity = activity;
		this.priceInfo = priceInfo;
	}

	public void run() {
		if (!TextUtils.isEmpty(priceInfo.getSubtitle())) {
			// Built from ViewGroup.LayoutParams, so only width and height carry over and no old
			// BELOW rule remains.
			LayoutParams lp = new LayoutParams(
					activity.subtitleView.getLayoutParams());
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			// The user price row wins first. The market row is used only when the price-report
			// button is visible too, since the market row then sits under the main price.
			// Otherwise the subtitle goes under the main price.
			if (activity.userPriceView.getVisibility() == View.VISIBLE) {
				lp.addRule(RelativeLayout.BELOW, R.id.product_userPrice);
			} else if (activity.marketPriceView.getVisibility() == View.VISIBLE
					&& activity.priceReportButton.getVisibility() == View.VISIBLE) {
				lp.addRule(RelativeLayout.BELOW, R.id.product_marketPrice);
			} else {
				lp.addRule(RelativeLayout.BELOW, R.id.product_jdPrice);
			}
			activity.subtitleView.setLayoutParams(lp);
			activity.subtitleView.setVisibility(View.VISIBLE);
			activity.subtitleView.setText(priceInfo.getSubtitle());
		} else {
			activity.subtitleView.setVisibility(View.GONE);
		}
	}
}
