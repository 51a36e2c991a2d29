/*
 * Refreshes the cart's price summary and checkout state from a CartResponse after the cart data
 * changes.
 */
package com.weltetia.app.mall.shopping;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.weltetia.app.mall.entity.cart.CartResponse;
import com.weltetia.app.stmall.R;

class PriceRefreshTask implements Runnable {

	private final CartResponse info;
	
	final ShoppingCartNewActivity activity;
	
	PriceRefreshTask(ShoppingCartNewActivity activity, CartResponse info) {
		this.activity = activity;
		this.info = info;		
	}

	@Override
	public void run() {
		// Leaving the empty state: a visible empty view is swapped for the list.
		if (activity.emptyView.getVisibility() == View.VISIBLE) {
			activity.emptyView.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(info.getTip())) {
			activity.tipView.setVisibility(View.VISIBLE);
			activity.tipView.setText(info.getTip());
		} else {
			activity.tipView.setVisibility(View.GONE);
		}

		// The first figure is the total minus the deduction, the second is RePrice, and the
		// payable line shows their difference. If the parsed values are 100, 10 and 15, the
		// reprice line shows 90 and 15 and the price line shows 75.
		float totalPrice = ShoppingCartNewActivity.parsePrice(activity, info.getPriceInfo().getTotalPrice())
				- ShoppingCartNewActivity.parsePrice(activity, info.getPriceInfo().getDeduction());
		float realPrice = ShoppingCartNewActivity.parsePrice(activity, info.getPriceInfo().getRePrice());

		activity.repriceView.setText(Html.fromHtml(activity.context.getString(R.string.cart_count_price_reprice,
				ShoppingCartNewActivity.formatPrice(activity, totalPrice), ShoppingCartNewActivity.formatPrice(activity, realPrice))));
		activity.priceView.setText(Html.fromHtml(activity.context.getString(R.string.cart_count_price,
				ShoppingCartNewActivity.formatPrice(activity, totalPrice - realPrice))));

		// Checkout is enabled only while something in the cart is checked.
		if (activity.cartAdapter.hasSelection()) {
            activity.checkoutButton.setEnabled(true);
        } else {
            activity.checkoutButton.setEnabled(false);
        }
		// Notifying last makes the list redraw against the data and selection already applied.
		activity.cartAdapter.notifyDataSetChanged();
	}
}
