/*
 * Forwards a pack checkbox click to ShoppingCartController, selecting or unselecting the whole
 * pack with the activity's cartListener as the callback.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.widget.CheckBox;

import com.weltetia.app.mall.entity.cart.CartPack;

class CheckBoxClickListener implements View.OnClickListener {
	
	private final CartPack item;
	
	final ShoppingCartNewActivity activity;
	
	CheckBoxClickListener(ShoppingCartNewActivity activity, CartPack item) {
		this.activity = activity;
		this.item = item;		
	}

	@Override
	public void onClick(View v) {
		// A CheckBox has already toggled when onClick runs, so isChecked is the state the user
		// just chose.
		if (((CheckBox) v).isChecked()) {
			ShoppingCartController.selectItem(activity.context, null, item, activity.cartListener);
		} else {
			ShoppingCartController.unSelectItem(activity.context, null, item, activity.cartListener);
		}
	}
}
