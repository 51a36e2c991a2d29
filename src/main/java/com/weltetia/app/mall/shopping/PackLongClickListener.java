/*
 * On long press, marks the whole pack as selected through setItemSelected, with no SKU.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.entity.cart.CartPack;

class PackLongClickListener implements View.OnLongClickListener {

	private final CartPack pack;
	
	final ShoppingCartNewActivity activity;
	
	PackLongClickListener(ShoppingCartNewActivity activity, CartPack pack) {
		this.activity = activity;
		this.pack = pack;
	}

	@Override
	public boolean onLongClick(View v) {
		ShoppingCartNewActivity.setItemSelected(activity, null, pack, true);
		// Returning false leaves the long press unconsumed, so Android may also deliver a normal
		// click on release.
		return false;
	}
}
