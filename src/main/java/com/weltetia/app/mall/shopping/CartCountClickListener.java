/*
 * On click, counts the cart entries held by the activity and hands the total to the activity's
 * cart count update. Each standalone product counts once. A pack of type "4" counts once, and any
 * other pack counts once per item it holds.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.cart.CartPackSummary;

class CartCountClickListener implements android.view.View.OnClickListener {
    final ShoppingCartNewActivity activity;
    CartCountClickListener(final ShoppingCartNewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final android.view.View v) {
        // Example: 2 products, a type "4" pack with 3 items and another pack with 2 items give 2 +
        // 1 + 2 = 5.
        int count = this.activity.products.size() + 0;
        for (int i = 0; i < this.activity.packs.size(); i++) {
            final CartPackSummary summary = (CartPackSummary) this.activity.packs.get(i);
            // a pack of type "4" counts as a single entry
            if ("4".equals(summary.getType())) {
                count++;
            } else {
                count += summary.getItems().size();
            }
        }
        ShoppingCartNewActivity.updateCartCount(this.activity, count);
    }
}
