/*
 * Runs an add-favorite request for one product. It builds a ProductLoader on the activity's
 * asynchronous HTTP pool and passes a CartFavoriteCallback, which later reads this object's
 * activity field to post its toast.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.product2.ProductLoader;

// add favorite attentions this product
class CartFavoriteRunnable implements Runnable {

    /**
     * Package-visible so CartFavoriteCallback can reach the cart screen through its owner.
     */
    final ShoppingCarActivity activity;

    private final Product product;

    CartFavoriteRunnable(ShoppingCarActivity activity,
                         Product product) {
        this.activity = activity;
        this.product = product;
    }

    public void run() {
        ProductLoader loader = new ProductLoader(activity.getHttpGroupaAsynPool());
        loader.addFavorite(product.getId(), new CartFavoriteCallback(this));
    }
}
