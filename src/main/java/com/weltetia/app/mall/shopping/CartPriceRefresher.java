/*
 * Fills the three price labels from the activity's cartInfo, then enables or disables checkout
 * according to the editing flag. It returns early, leaving the labels and the button untouched,
 * when the activity has SKUs and a non-empty gift list; otherwise it first clears the list_liear
 * container.
 */
package com.weltetia.app.mall.shopping;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.stmall.R;

import java.text.DecimalFormat;

class CartPriceRefresher implements Runnable {
	final ShoppingCarActivity activity;
	CartPriceRefresher(final ShoppingCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LinearLayout list_liear = (LinearLayout) this.activity
				.findViewById(R.id.list_liear);
		int giftSize = 0;
		if (this.activity.giftList != null) {
			giftSize = this.activity.giftList.size();
		}
		if (this.activity.skuArray != null && giftSize > 0) {
			return;
		}
		list_liear.removeAllViews();
		// Price, RePrice and Discount are parsed as floats; a missing or unparsable value throws,
		// and all three labels then show the no-price text. rePrice_float holds Discount and
		// total_rePrice_float holds RePrice.
		try {
			final String totalPrice = this.activity.cartInfo
					.getStringOrNull("Price");
			final String rePrice = this.activity.cartInfo
					.getStringOrNull("RePrice");
			final String Discount = this.activity.cartInfo
					.getStringOrNull("Discount");
			final float totalPrice_float = Float.valueOf(totalPrice);
			final float rePrice_float = Float.valueOf(Discount);
			final float total_rePrice_float = Float.valueOf(rePrice);
			// 转换为两位小数的float数据
			DecimalFormat myformat = new DecimalFormat(
					"0.00");
			// With Price 100, RePrice 10 and Discount 5, the total label shows 85.00 (Price −
			// RePrice − Discount), the discounted label 95.00 (Price − Discount) and the re-price
			// label 10.00, each with two decimals and the currency symbol in front.
			String p = myformat.format(totalPrice_float
					- total_rePrice_float - rePrice_float);
			String savePrice = myformat.format(totalPrice_float
					- rePrice_float);
			String j_price = myformat.format(total_rePrice_float);
			this.activity.discountedPriceText.setText(EasyBuyState.currencySymbol + savePrice);
			this.activity.rePriceText.setText(EasyBuyState.currencySymbol + j_price);
			this.activity.totalPriceText.setText(EasyBuyState.currencySymbol + p);
		} catch (Exception e) {
			final String nopriceTxt = this.activity.getString(R.string.no_price);
			this.activity.discountedPriceText.setText(nopriceTxt);
			this.activity.rePriceText.setText(nopriceTxt);
			this.activity.totalPriceText.setText(nopriceTxt);
		}
		if (this.activity.isEditing) {
			// 进入编辑状态
			this.activity.checkoutButton.setEnabled(false);
			this.activity.checkoutButton.setTextColor(Color.rgb(153, 153, 153));
		} else {
			// 退出编辑状态
			this.activity.checkoutButton.setEnabled(true);
			this.activity.checkoutButton.setTextColor(Color.BLACK);
		}
	}
}
