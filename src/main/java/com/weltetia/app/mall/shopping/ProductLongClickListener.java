/*
 * On long press, opens the product's menu through showProductMenu, with no group and the flag
 * false. Returning false reports the long press as not consumed to the Android view.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.cart.CartYbDetail;

class ProductLongClickListener implements android.view.View.OnLongClickListener {
    private final CartYbDetail product;
    final ShoppingCartNewActivity activity;
    ProductLongClickListener(final ShoppingCartNewActivity activity, final CartYbDetail product) {
        this.activity = activity;
        this.product = product;
    }
    
    @Override
    public boolean onLongClick(final android.view.View v) {
        ShoppingCartNewActivity.showProductMenu(this.activity, this.product, null, false);
        return false;
    }
}
