/*
 * Runs off the calling thread to add one product row to the local cart table. It logs the product
 * name first when debug logging is enabled.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.db.table.DB_CartTable;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.Log;

class ProductInsertRunnable implements Runnable {
	private final Product product;

	ProductInsertRunnable(ProductCartListener shoppingCartController,
			Product product) {
		this.product = product;
	}

	@Override
	public void run() {
		if (Log.D)
			Log.d("ShoppingController",
					"DB_CartTable.insertCart new add 1  -->> "
							+ product.getName());
		DB_CartTable.insertCart(product);
	}
}
