/*
 * Deletes one cart product on a background thread, calling prepareProductDelete, then
 * deleteProduct with the position and product id captured when the row was built, then
 * refreshCart, in that order. The edit button is re-enabled by a runnable posted back to the UI
 * thread, because views must not be touched here.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.Product;

class ProductDeleteThread extends Thread {
	final ProductDeleteConfirmListener parent;
	private final int position;
	private final Product product;
	ProductDeleteThread(final ProductDeleteConfirmListener productDeleteConfirmListener, final int position, final Product product) {
		this.parent = productDeleteConfirmListener;
		this.position = position;
		this.product = product;
	}
	@Override
	public void run() {
		super.run();
		this.parent.parent.adapter.parent.activity.prepareProductDelete();
		this.parent.parent.adapter.parent.activity.deleteProduct(this.position, this.product.getId());
		this.parent.parent.adapter.parent.activity.refreshCart();
		this.parent.parent.adapter.parent.activity.post(new ProductDeleteEnableRunnable(this));
	}

}
