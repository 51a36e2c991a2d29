/*
 * Puts the cart footer into its waiting state while a query runs: checkout is disabled and greyed,
 * and the total shows the querying text.
 */
package com.weltetia.app.mall.shopping;

import android.graphics.Color;

import com.weltetia.app.stmall.R;

class CartQueryingRunnable implements Runnable {
    final CartHttpListener owner;

    CartQueryingRunnable(CartHttpListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.activity.checkoutButton.setEnabled(false);
        owner.activity.checkoutButton.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        owner.activity.totalPriceText.setText(R.string.querying);
    }
}
