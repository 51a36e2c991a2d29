/*
 * Sets the shared EasyBuyState flags codEnabled, isPaying and loggedIn to false, then opens
 * FillOrderActivity from the cart screen, which starts with those flags cleared.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;

import com.weltetia.app.mall.easybuy.EasyBuyState;

class CheckoutRunnable implements Runnable {

    final ShoppingCarActivity activity;

    CheckoutRunnable(ShoppingCarActivity activity) {
        this.activity = activity;

    }

    public void run() {
        EasyBuyState.codEnabled = false;
        EasyBuyState.isPaying = false;
        EasyBuyState.loggedIn = false;
        Intent intent1 = new Intent(activity, FillOrderActivity.class);
        activity.startActivity(intent1);
    }
}
