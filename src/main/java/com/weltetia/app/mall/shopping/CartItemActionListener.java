/*
 * On click, removes the product captured at construction through the activity's removeProduct. One
 * listener is built per product, so each click acts on that row's product.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.cart.CartYbDetail;

class CartItemActionListener implements android.view.View.OnClickListener {
    private final CartYbDetail product;
    final ShoppingCartNewActivity activity;
    CartItemActionListener(final ShoppingCartNewActivity activity, final CartYbDetail product) {
        this.activity = activity;
        this.product = product;
    }
    
    @Override
    public void onClick(final android.view.View v) {
        ShoppingCartNewActivity.removeProduct(this.activity, this.product);
    }
}
