/*
 * On click, deletes one SKU's entry from its pack. It wraps the pack's id, quantity and type plus
 * that SKU in a CartPackSummary and passes it to ShoppingCartController.deleteOnePack, with
 * cartListener receiving the result.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.entity.cart.CartPack;
import com.weltetia.app.mall.entity.cart.CartPackSummary;
import com.weltetia.app.mall.entity.cart.CartYbDetail;

class ItemSelectClickListener implements View.OnClickListener {

	private final CartYbDetail sku;
	
	final ShoppingCartNewActivity activity;
	
	private final CartPack item;
	
	ItemSelectClickListener(ShoppingCartNewActivity activity, CartPack item, CartYbDetail sku) {
		this.activity = activity;
		this.item = item;
		this.sku = sku;
	}

	@Override
	public void onClick(View v) {
		CartPackSummary pack = new CartPackSummary(item.getId(), item.getNum(), item.getType());
		pack.addSku(sku);
		ShoppingCartController.deleteOnePack(activity.context, pack, activity.cartListener);
	}
}
