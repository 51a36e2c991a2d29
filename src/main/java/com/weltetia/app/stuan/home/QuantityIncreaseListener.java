/*
 * Raises the fragment's quantity by one unless it has reached maxQuantity, then redraws it; with
 * maxQuantity 5 a quantity of 5 stays 5, and with 0 it keeps rising.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

/** One more piece, up to the deal's limit (0: no limit). */
class QuantityIncreaseListener implements View.OnClickListener {

    final StDetailFragment fragment;

    QuantityIncreaseListener(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.maxQuantity == 0 || fragment.quantity < fragment.maxQuantity) {
            fragment.quantity++;
        }
        fragment.updateQuantity(fragment.quantity);
    }
}
