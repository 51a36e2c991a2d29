/*
 * Starts a cart refresh on click and then sets the clicked view back to not pressed.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class CartRefreshClickListener implements View.OnClickListener {
    final ShoppingCarActivity activity;

    CartRefreshClickListener(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.refreshCart();
        v.setPressed(false);
    }
}
