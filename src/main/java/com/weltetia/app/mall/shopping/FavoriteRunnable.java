/*
 * Starts the add-to-favorite request for one product id. A new ProductLoader on the activity's
 * async HTTP pool loads the id, and FavoriteCallback reports the outcome back to the activity.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.product2.ProductLoader;

class FavoriteRunnable implements Runnable {
    private final long productId;
    final ShoppingCartNewActivity activity;
    FavoriteRunnable(final ShoppingCartNewActivity activity, final long productId) {
        this.activity = activity;
        this.productId = productId;
    }
    
    @Override
    public void run() {
        final ProductLoader loader = new ProductLoader(this.activity.getHttpGroupaAsynPool());
        loader.load(this.productId, new FavoriteCallback(this));
    }
}
