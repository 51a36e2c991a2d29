package com.weltetia.app.mall.entity.display;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SkuColor;
import com.weltetia.app.mall.entity.SkuSize;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;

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

	/** The name followed by the colour and size this ware is sold in. */
	public String getNameWithProps() {
		StringBuilder name = new StringBuilder(product.getName());
		for (SkuColor color : product.getSkuColorList() == null ? new ArrayList<SkuColor>() : product.getSkuColorList()) {
			if (color.getWareId().equals(product.getId())) {
				name.append(' ').append(color.getColorName());
			}
		}
		for (SkuSize size : product.getSkuSizeList() == null ? new ArrayList<SkuSize>() : product.getSkuSizeList()) {
			if (size.getWareId().equals(product.getId())) {
				name.append(' ').append(size.getSizeName());
			}
		}
		return name.toString();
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
	 * Opens the shopping cart from a ware's page.
	 */
	public static void show(Product product, Context context) {
		context.startActivity(new Intent().setClassName(context, "com.weltetia.app.mall.shopping.ShoppingCartNewActivity"));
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
