/*
 * On long press, marks one SKU inside its pack as selected through setItemSelected.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.entity.cart.CartPack;
import com.weltetia.app.mall.entity.cart.CartYbDetail;

class SkuLongClickListener implements View.OnLongClickListener {

	private final CartPack item;
	private final CartYbDetail sku;
	
	final ShoppingCartNewActivity activity;

	SkuLongClickListener(ShoppingCartNewActivity activity, CartYbDetail sku, CartPack item) {
		this.activity = activity;
		this.sku = sku;
		this.item = item;
	}

	@Override
	public boolean onLongClick(View v) {
		ShoppingCartNewActivity.setItemSelected(activity, sku, item, true);
		// Returning true consumes the long press, so no click follows it on release.
		return true;
	}
}
