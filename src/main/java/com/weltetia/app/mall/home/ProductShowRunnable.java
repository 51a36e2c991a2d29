/*
 * Deferred call posted by loadProduct that builds and inserts the view for the held product
 * through addProductView.
 */
package com.weltetia.app.mall.home;

import com.weltetia.app.mall.entity.Product;

class ProductShowRunnable implements Runnable {

	final PanicBuyingController controller;
	private final Product product;
	
	ProductShowRunnable(PanicBuyingController controller, Product product) {
		this.controller = controller;
		this.product = product;
	}

	@Override
	public void run() {
		controller.addProductView(product);
	}
}
