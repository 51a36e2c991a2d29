/*
 * Moves from the cart to order filling. It first sets three static EasyBuyState flags to false,
 * then starts FillOrderActivity in a task frame. The stored selected-cart response is attached as
 * "selectedCartResponseInfo" only when it is not null.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;

import com.weltetia.app.mall.easybuy.EasyBuyState;

class SelectedCartCheckoutRunnable implements Runnable {
    final ShoppingCartNewActivity activity;
    SelectedCartCheckoutRunnable(final ShoppingCartNewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        EasyBuyState.codEnabled = false;
        EasyBuyState.isPaying = false;
        EasyBuyState.loggedIn = false;
        final Intent intent = new Intent(this.activity.myActivity, FillOrderActivity.class);
        if (FillOrderActivity.selectedCartResponse != null) {
            intent.putExtra("selectedCartResponseInfo", FillOrderActivity.selectedCartResponse);
        }
        this.activity.myActivity.startTaskActivityInFrame(intent);
    }
}
