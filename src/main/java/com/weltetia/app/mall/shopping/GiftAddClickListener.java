/*
 * On click, deletes a gift attached to a product by sending a one-item pack summary to the
 * controller's pack delete. The pack uses the product's id and count with mode "8". Its item is
 * the gift detail's id and count.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.cart.CartPackSummary;
import com.weltetia.app.mall.entity.cart.CartSkuSummary;
import com.weltetia.app.mall.entity.cart.CartYbDetail;
import com.weltetia.app.mall.entity.cart.CartYbItem;

class GiftAddClickListener implements android.view.View.OnClickListener {
    private final CartYbDetail product;
    private final CartYbItem gift;
    final ShoppingCartNewActivity activity;
    GiftAddClickListener(final ShoppingCartNewActivity activity, final CartYbItem gift, final CartYbDetail product) {
        this.activity = activity;
        this.gift = gift;
        this.product = product;
    }
    
    @Override
    public void onClick(final android.view.View v) {
        // A gift without detail has no item id to send, so the click does nothing.
        if (this.gift.getDetail() != null) {
            final CartPackSummary s = new CartPackSummary(this.product.getId(), this.product.getCount(), "8");
            s.addItem(new CartSkuSummary(this.gift.getDetail().getId(), this.gift.getDetail().getCount()));
            ShoppingCartController.deleteOnePack(this.activity.myActivity, s, this.activity.listener);
        }
    }
}
