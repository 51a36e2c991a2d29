/*
 * Listener for adding a pack to the cart. The base class first opens the cart screen. Then, if the
 * response carries cart info, a new thread records the pack in the local packs table.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.Pack;
import com.weltetia.app.mall.entity.cart.CartResponse;
import com.weltetia.app.mall.utils.MyActivity;

class PackCartListener extends ShoppingCartController.ActivityCartListener {
	private final Pack pack;

	PackCartListener(MyActivity myActivity, Pack pack) {
		super(myActivity);
		this.pack = pack;
	}

	@Override
	public void onResponse(CartResponse cartResponse) {
		super.onResponse(cartResponse);
		if (cartResponse.getResponseInfo() != null)
			new Thread(new PackInsertRunnable(this, pack)).start();
	}

	@Override
	public void onError2(String msg) {
		super.onError2(msg);
	}
}
