/*
 * On click, marks one SKU as selected through ShoppingCartNewActivity.setSkuSelected; it always
 * passes true, so repeated clicks do not deselect the SKU.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.entity.cart.CartYbDetail;

class ItemToggleClickListener implements View.OnClickListener {

	private final CartYbDetail sku;
	
	final ShoppingCartNewActivity activity;
	
	ItemToggleClickListener(ShoppingCartNewActivity activity, CartYbDetail sku) {
		this.activity = activity;
		this.sku = sku;
	}
	
	@Override
	public void onClick(View v) {
		ShoppingCartNewActivity.setSkuSelected(activity, sku, true);
	}

}
