/*
 * Lowers a standalone product's count by one through changeQuantity, with action code 1 and no
 * gift or group. The value comes from the product's count at click time, so 3 becomes 2.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.cart.CartYbDetail;

class ProductDecreaseListener implements android.view.View.OnClickListener {
    private final CartYbDetail product;
    final ShoppingCartNewActivity activity;
    ProductDecreaseListener(final ShoppingCartNewActivity activity, final CartYbDetail product) {
        this.activity = activity;
        this.product = product;
    }
    
    @Override
    public void onClick(final android.view.View v) {
        this.activity.changeQuantity(this.product, null, null, (this.product.getCount().intValue() - 1), 1);
    }
}
