/*
 * Lowers the fragment's quantity by one but never below 1, then always redraws it; at 1 a tap just
 * redraws 1.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

/** One piece less, down to 1. */
class QuantityDecreaseListener implements View.OnClickListener {

    final StDetailFragment fragment;

    QuantityDecreaseListener(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.quantity > 1) {
            fragment.quantity--;
        }
        fragment.updateQuantity(fragment.quantity);
    }
}
