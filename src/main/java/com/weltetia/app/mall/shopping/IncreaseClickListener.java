/*
 * Asks the activity to raise a pack's quantity by one in mode 3; no upper limit is checked here,
 * unlike QuantityInputListener's cap of 1000.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.entity.cart.CartPack;

class IncreaseClickListener implements View.OnClickListener {
	private final CartPack item;
	
	final ShoppingCartNewActivity activity;
	
	IncreaseClickListener(ShoppingCartNewActivity activity, CartPack item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		activity.changeCount(null, null, item, item.getNum() + 1, 3);
	}
}
