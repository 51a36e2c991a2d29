/*
 * On click, removes a gift from a pack through ShoppingCartController.deleteGiftFromPack. The pack
 * is identified by a CartPackSummary built from its id, quantity and type, the suit item is passed
 * alongside it, and results arrive through the activity's cartListener.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.entity.cart.CartItemInfo;
import com.weltetia.app.mall.entity.cart.CartPack;
import com.weltetia.app.mall.entity.cart.CartPackSummary;

class FavoriteClickListener implements View.OnClickListener {
	private final CartItemInfo suit;
	private final CartPack item;
	
	final ShoppingCartNewActivity activity;
	
	FavoriteClickListener(ShoppingCartNewActivity activity, CartItemInfo suit, CartPack item) {
		this.activity = activity;
		this.suit = suit;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ShoppingCartController.deleteGiftFromPack(activity.context, suit,
				new CartPackSummary(item.getId(), item.getNum(), item.getType()), activity.cartListener);
	}
}
