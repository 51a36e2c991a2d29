/*
 * Selects or unselects one SKU inside a pack when that SKU's checkbox is clicked.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.widget.CheckBox;

import com.weltetia.app.mall.entity.cart.CartPack;
import com.weltetia.app.mall.entity.cart.CartPackSummary;
import com.weltetia.app.mall.entity.cart.CartYbDetail;

class ItemCheckBoxListener implements View.OnClickListener {

	private final CartYbDetail sku;
	
	final ShoppingCartNewActivity activity;
	
	private final CartPack item;
	
	ItemCheckBoxListener(ShoppingCartNewActivity activity, CartPack item, CartYbDetail sku) {
		this.activity = activity;
		this.item = item;
		this.sku = sku;		
	}

	@Override
	public void onClick(View v) {
		CheckBox box = (CheckBox) v;
		// The summary carries the pack's id, quantity and type plus only this SKU, so the
		// controller call names that single SKU rather than the whole pack as
		// CheckBoxClickListener does.
		CartPackSummary pack = new CartPackSummary(item.getId(), item.getNum(), item.getType());
		pack.addSku(sku);

		// The checkbox has already toggled, so isChecked is the new state.
		if (box.isChecked()) {
            ShoppingCartController.selectItem(activity.context, null, pack, activity.cartListener);
        } else {
            ShoppingCartController.unSelectItem(activity.context, null, pack, activity.cartListener);
        }
	}

}
