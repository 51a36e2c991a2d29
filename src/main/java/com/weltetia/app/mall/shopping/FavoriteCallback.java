/*
 * Receives the add-to-favorite result from ProductLoader and posts the product's favorite message
 * to the activity for display. Status and isAlready are ignored, so every result shows that
 * message.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.product2.ProductLoader;

class FavoriteCallback implements ProductLoader.ProductCallback {
    final FavoriteRunnable task;
    FavoriteCallback(final FavoriteRunnable task) {
        this.task = task;
    }
    
    @Override
    public void onFavoriteResult(final Product product, final int status, final boolean isAlready) {
        final String msg = product.getAddFavoriteMsg();
        this.task.activity.post(new FavoriteMsgRunnable(this, msg));
    }
}
