/*
 * Raises the gift's detail count by one through changeQuantity, with action code 2 and no product
 * or group. For example, a count of 3 is sent as 4, with no upper limit applied here.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.cart.CartYbItem;

class GiftIncreaseListener implements android.view.View.OnClickListener {
    private final CartYbItem gift;
    final ShoppingCartNewActivity activity;
    GiftIncreaseListener(final ShoppingCartNewActivity activity, final CartYbItem gift) {
        this.activity = activity;
        this.gift = gift;
    }
    
    @Override
    public void onClick(final android.view.View v) {
        this.activity.changeQuantity(null, this.gift, null, (this.gift.getDetail().getCount().intValue() + 1), 2);
    }
}
