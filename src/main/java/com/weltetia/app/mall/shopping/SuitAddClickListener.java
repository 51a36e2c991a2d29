/*
 * On click, deletes a suit entry by sending a one-item pack summary to the controller's pack
 * delete. The pack takes the gift's id and title, a count of 1 and mode "7". Its item is the gift
 * detail's id and count.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.cart.CartPackSummary;
import com.weltetia.app.mall.entity.cart.CartSkuSummary;
import com.weltetia.app.mall.entity.cart.CartYbItem;

class SuitAddClickListener implements android.view.View.OnClickListener {
    private final CartYbItem gift;
    final ShoppingCartNewActivity activity;
    SuitAddClickListener(final ShoppingCartNewActivity activity, final CartYbItem gift) {
        this.activity = activity;
        this.gift = gift;
    }
    
    @Override
    public void onClick(final android.view.View v) {
        // Without detail there is no item id to send, so the click is ignored.
        if (this.gift.getDetail() != null) {
            final CartPackSummary s = new CartPackSummary(this.gift.getId(), this.gift.getTitle(), Integer.valueOf(1), "7");
            s.addItem(new CartSkuSummary(this.gift.getDetail().getId(), this.gift.getDetail().getCount()));
            ShoppingCartController.deleteOnePack(this.activity.myActivity, s, this.activity.listener);
        }
    }
}
