package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.cart.CartItemInfo;
import com.weltetia.app.mall.entity.cart.CartPackSummary;

/**
 * Bridges the gift picker to the cart. A picked gift is added to the pack the adapter currently
 * shows.
 */
class ShoppingCartItemListener implements GiftSelectDialog.OnGiftSelectListener {
    final NewCartItemAdapter adapter;

    ShoppingCartItemListener(NewCartItemAdapter listAdapter) {
        this.adapter = listAdapter;
    }

    @Override
    public void onGiftSelected(CartItemInfo item) {
        // A new summary is built from the current pack's id, count and type, and the
        // gift is attached to it.
        ShoppingCartController.addGiftToPack(this.adapter.activity.myActivity, item, new CartPackSummary(this.adapter.currentPack.getId(), this.adapter.currentPack.getNum(), this.adapter.currentPack.getType()), this.adapter.activity.listener);
    }
}
