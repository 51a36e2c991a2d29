/*
 * Lowers a pack item's count by one. The new value is the gift detail's count minus one. It is
 * sent through changeQuantity with action code 5, together with the product, gift and group
 * captured when the row was built. A gift whose detail is null makes the click throw.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.cart.CartGroup;
import com.weltetia.app.mall.entity.cart.CartYbDetail;
import com.weltetia.app.mall.entity.cart.CartYbItem;

class PackDecreaseListener implements android.view.View.OnClickListener {
    private final CartGroup group;
    private final CartYbDetail product;
    private final CartYbItem gift;
    final ShoppingCartNewActivity activity;
    PackDecreaseListener(final ShoppingCartNewActivity activity, final CartYbDetail product, final CartYbItem gift, final CartGroup group) {
        this.activity = activity;
        this.product = product;
        this.gift = gift;
        this.group = group;
    }
    
    @Override
    public void onClick(final android.view.View v) {
        this.activity.changeQuantity(this.product, this.gift, this.group, (this.gift.getDetail().getCount().intValue() - 1), 5);
    }
}
