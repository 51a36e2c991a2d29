/*
 * Lowers one SKU's quantity within its pack by one, calling changeCount with the SKU and the pack
 * in mode 4. The count is taken from the SKU, not the pack, and is not bounded here.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.entity.cart.CartPack;
import com.weltetia.app.mall.entity.cart.CartYbDetail;

class SkuDecreaseListener implements View.OnClickListener {

	private final CartYbDetail sku;
	
	final ShoppingCartNewActivity activity;
	
	private final CartPack item;

	SkuDecreaseListener(ShoppingCartNewActivity activity, CartYbDetail sku, CartPack item) {
		this.activity = activity;
		this.sku = sku;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		activity.changeCount(sku, null, item, sku.getNum()-1, 4);
	}
}
