/*
 * Click handler for buying. It clears three static EasyBuyState flags, tags the product with the
 * activity's source, then hands the product to ShoppingCartController.addOneProduct.
 */
package com.weltetia.app.mall.product;

import android.view.View;

import com.weltetia.app.mall.shopping.ShoppingCartController;
import com.weltetia.app.mall.easybuy.EasyBuyState;

/**
 * 购买按钮监听
 */
class BuyClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	BuyClickListener(final ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		EasyBuyState.isPaying = false;
		EasyBuyState.codEnabled = false;
		EasyBuyState.loggedIn = false;
		// Source is copied only when both values are non-null. A null product is still passed on.
		if (activity.source != null && activity.product != null)
			this.activity.product.setSource(activity.source);
		ShoppingCartController.addOneProduct(this.activity, activity.product);
	}
}
