/*
 * Opens editing for the product captured when the row was built. It passes false for the flag that
 * CartDialogClickListener fills from its singleMode, so the edit never takes the pack path.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.cart.CartYbDetail;

class ProductEditClickListener implements android.view.View.OnClickListener {
    private final CartYbDetail product;
    final ShoppingCartNewActivity activity;
    ProductEditClickListener(final ShoppingCartNewActivity activity, final CartYbDetail product) {
        this.activity = activity;
        this.product = product;
    }
    
    @Override
    public void onClick(final android.view.View v) {
        ShoppingCartNewActivity.editProduct(this.activity, this.product, false);
    }
}
