/*
 * Asks the activity to lower a pack's quantity by one in mode 3; no lower bound is applied here,
 * so a count of 1 requests 0.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.entity.cart.CartPack;

class DecreaseClickListener implements View.OnClickListener {
	
	private final CartPack item;
	
	final ShoppingCartNewActivity activity;
	
	DecreaseClickListener(ShoppingCartNewActivity activity, CartPack item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		activity.changeCount(null, null, item, item.getNum() - 1, 3);
	}
}
