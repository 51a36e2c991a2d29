/*
 * Handles a tap on a gift row's select button. It reports the gift to the dialog's
 * OnGiftSelectListener, then dismisses the dialog if one has been created.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.entity.cart.CartItemInfo;

class GiftSelectClickListener implements View.OnClickListener {

	private final CartItemInfo gift;

	final GiftListAdapter adapter;

	GiftSelectClickListener(GiftListAdapter adapter, CartItemInfo gift) {
		this.adapter = adapter;
		this.gift = gift;
	}

	@Override
	public void onClick(View v) {
		adapter.giftDialog.listener.onGiftSelected(gift);
		if (adapter.giftDialog.dialog != null) {
			adapter.giftDialog.dialog.dismiss();
		}
	}

}
