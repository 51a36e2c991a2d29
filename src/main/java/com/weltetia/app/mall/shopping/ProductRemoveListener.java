/*
 * On click, removes the product captured when this listener was built, through the activity's
 * removeProduct. Its body matches CartItemActionListener's, so clicks on either do the same thing.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.cart.CartYbDetail;

class ProductRemoveListener implements android.view.View.OnClickListener {
    private final CartYbDetail product;
    final ShoppingCartNewActivity activity;
    ProductRemoveListener(final ShoppingCartNewActivity activity, final CartYbDetail product) {
        this.activity = activity;
        this.product = product;
    }
    
    @Override
    public void onClick(final android.view.View v) {
        ShoppingCartNewActivity.removeProduct(this.activity, this.product);
    }
}
