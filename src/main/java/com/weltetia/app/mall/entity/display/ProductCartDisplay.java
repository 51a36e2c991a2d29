package com.weltetia.app.mall.entity.display;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.stmall.R;

/**
 * The texts a ware shows beside its name in the lists and on the detail page: prices with the
 * currency sign, their labels, the subtitle. A price the server did not give reads as "".
 */
public class ProductCartDisplay {

	private final Context context;
	private final Product product;

	public ProductCartDisplay(Context context, Product product) {
		this.context = context;
		this.product = product;
	}

	private String price(String value) {
		return TextUtils.isEmpty(value) ? "" : context.getString(R.string.pg_home_jdpirce, value);
	}

	public String getDisplayName() {
		return product.getName();
	}

	public String getJdPrice() {
		return price(product.getJdPrice());
	}

	public String getPriceLabel() {
		return product.getPriceLabel();
	}

	public String getMarketPrice() {
		return price(product.getMarketPrice());
	}

	/** The label before the user's own price, e.g. a member price. */
	public String getUserPrice() {
		String label = product.getUserPriceLabel();
		return (label == null ? "" : label) + price(product.getUserPrice());
	}

	public String getSubtitle() {
		return product.getSubtitle();
	}

	/**
	 * Shows the ware's name in the detail page's name view.
	 */
	public static void show(View view, Product product, HttpGroup httpGroup) {
		if (view instanceof TextView && product != null) {
			((TextView) view).setText(product.getName());
		}
	}
}
