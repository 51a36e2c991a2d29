package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.cart.CartGift;
import com.weltetia.app.mall.entity.cart.CartPackSummary;

/**
 * Bridges the gift picker to the cart. A picked gift is added to the pack the adapter currently
 * shows.
 */
class ShoppingCartItemListener implements GiftSelector.OnGiftSelectListener {
    final ShoppingCartNewActivity.CartListAdapter adapter;

    ShoppingCartItemListener(ShoppingCartNewActivity.CartListAdapter listAdapter) {
        this.adapter = listAdapter;
    }

    @Override
    public void onGiftSelect(CartGift item) {
        // A new summary is built from the current pack's id, count and selection state, and the
        // gift is attached to it.
        ShoppingCartController.addGiftToPack(this.adapter.cartActivity.activity, item, new CartPackSummary(this.adapter.currentPack.getPackId(), this.adapter.currentPack.getNum(), this.adapter.currentPack.getIsSelected()), this.adapter.cartActivity.listener);
    }
}
