/*
 * Receives the result of an add-favorite request and posts a CartFavoriteToast to the cart screen,
 * carrying the product's add-favorite message.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.product2.ProductLoader;

class CartFavoriteCallback implements ProductLoader.Listener {
    final CartFavoriteRunnable owner;

    CartFavoriteCallback(CartFavoriteRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Product product, int attentions, boolean favorite) {
        String message = product.getAddFavoriteMsg();
        owner.activity.post(new CartFavoriteToast(this, message));
    }
}
