/*
 * Listener for adding a single product, the counterpart of the pack listener. The base class opens
 * the cart screen first. Only when the response carries cart info does a new thread insert the
 * product into the local cart table.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.cart.CartResponse;
import com.weltetia.app.mall.utils.MyActivity;

class ProductCartListener extends ShoppingCartController.ActivityCartListener {
	private final Product product;

	ProductCartListener(MyActivity myActivity, Product product) {
		super(myActivity);
		this.product = product;

	}

	@Override
	public void onResponse(CartResponse cartResponse) {
		super.onResponse(cartResponse);
		if (cartResponse.getResponseInfo() != null) {
			new Thread(new ProductInsertRunnable(this, product)).start();
		}
	}

	@Override
	public void onError2(String msg) {
		super.onError2(msg);
	}
}
