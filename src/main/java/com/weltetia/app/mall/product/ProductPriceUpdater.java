/*
 * Runnable that writes the main price, price label and market price from a ProductCartDisplay into
 * the activity's views, then lays out the optional market and user price rows. With a price report
 * the market price drops below the main price; without one it sits to its right. The user price
 * row then goes under whichever row is lowest. SubtitleLayoutRunnable reads the visibility these
 * steps leave.
 */
package com.weltetia.app.mall.product;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.weltetia.app.mall.entity.display.ProductCartDisplay;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.stmall.R;

/**
 * 修改商品价格布局
 */
class ProductPriceUpdater implements Runnable {
	final ProductDetailActivity activity;
	private final ProductCartDisplay priceInfo;

	ProductPriceUpdater(final ProductDetailActivity activity,
			final ProductCartDisplay priceInfo) {
		this.activity = activity;
		this.priceInfo = priceInfo;
	}

	public void run() {
		activity.jdPriceView.setText(priceInfo.getJdPrice());
		activity.priceLabelView.setText(priceInfo.getPriceLabel());
		activity.marketPriceView.setText(priceInfo.getMarketPrice());
		// The text is set before this check, but a null or empty market price hides the row.
		if (TextUtils.isEmpty(priceInfo.getMarketPrice())) {
			activity.marketPriceView.setVisibility(View.GONE);
		} else {
			activity.marketPriceView.setVisibility(View.VISIBLE);
			// Built from ViewGroup.LayoutParams, so only width and height carry over; rules and
			// margins are set fresh below.
			LayoutParams lp = new LayoutParams(
					activity.marketPriceView.getLayoutParams());
			if (activity.product.getPriceReport()) {
				lp.addRule(RelativeLayout.BELOW, R.id.product_jdPrice);
				lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.product_jdPrice);
				lp.setMargins(0, 0, 0, DPIUtil.dip2px(10));
			} else {
				lp.addRule(RelativeLayout.RIGHT_OF, R.id.product_jdPrice);
				lp.addRule(RelativeLayout.ALIGN_BASELINE, R.id.product_jdPrice);
				// Beside the main price: left margin 12dp, right 2dp, bottom 10dp.
				lp.setMargins(DPIUtil.dip2px(12), 0, DPIUtil.dip2px(2), DPIUtil.dip2px(10));
			}
			activity.marketPriceView.setLayoutParams(lp);
		}

		// The user price row is shown only when the product has a non-null user price label.
		// Otherwise its visibility is left unchanged.
		if (activity.product.getUserPriceLabel() != null) {
			LayoutParams lp = new LayoutParams(
					activity.userPriceView.getLayoutParams());
			// For example, with the market price visible and the price report on, the market row
			// sits under the main price, so the user row goes under the market row. In every other
			// case it goes under the main price.
			if (activity.marketPriceView.getVisibility() == View.VISIBLE
					&& activity.product.getPriceReport()) {
				lp.addRule(RelativeLayout.BELOW, R.id.product_marketPrice);
				lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.product_marketPrice);
			} else {
				lp.addRule(RelativeLayout.BELOW, R.id.product_jdPrice);
				lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.product_jdPrice);
			}
			// Bottom margin of 10dp in both branches.
			lp.setMargins(0, 0, 0, DPIUtil.dip2px(10));
			activity.userPriceView.setLayoutParams(lp);
			activity.userPriceView.setVisibility(View.VISIBLE);
			activity.userPriceView.setText(priceInfo.getUserPrice());
		}
	}
}
