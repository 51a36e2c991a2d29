/*
 * Raises one SKU's quantity within its pack by one through changeCount in mode 4, the SKU-level
 * counterpart of IncreaseClickListener's mode 3.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.entity.cart.CartPack;
import com.weltetia.app.mall.entity.cart.CartYbDetail;

class SkuIncreaseListener implements View.OnClickListener {
	private final CartYbDetail sku;
	
	final ShoppingCartNewActivity activity;
	
	private final CartPack item;

	SkuIncreaseListener(ShoppingCartNewActivity activity, CartYbDetail sku, CartPack item) {
		this.activity = activity;
		this.sku = sku;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		activity.changeCount(sku, null, item, sku.getNum()+1, 4);
	}
}
