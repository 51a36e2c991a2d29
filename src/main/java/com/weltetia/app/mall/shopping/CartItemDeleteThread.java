/*
 * Deletes one cart item on its own thread and then reloads the cart. It reaches the activity
 * through the menu listener, the long-click listener and the adapter.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.Product;

class CartItemDeleteThread extends Thread {
    final CartItemMenuListener owner;

    private final int position;
    private final Product product;

    CartItemDeleteThread(CartItemMenuListener owner,
                         int position,
                         Product product) {
        this.owner = owner;
        this.position = position;
        this.product = product;
    }

    public void run() {
        super.run();
        // reloadCart runs only after deleteProduct has returned.
        owner.owner.owner.parent.activity.deleteProduct(position, product.getId());

        owner.owner.owner.parent.activity.reloadCart();
    }
}
