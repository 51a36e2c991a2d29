/*
 * Posted by CartLoadCallback after a failed cart load. Shows the empty-cart tip, then also shows
 * the error text when the message passed in is neither null nor empty.
 */
package com.weltetia.app.mall.shopping;

import android.text.TextUtils;

import com.weltetia.app.stmall.R;

class CartEmptyTipRunnable implements Runnable {
    private final String message;
    final CartLoadCallback callback;
    CartEmptyTipRunnable(final CartLoadCallback callback, final String message) {
        this.callback = callback;
        this.message = message;
    }
    
    @Override
    public void run() {
        this.callback.activity.showMessage(R.string.cart_empty_tip);
        if (!TextUtils.isEmpty(this.message)) {
            ShoppingCartNewActivity.showErrorText(this.callback.activity, this.message);
        }
    }
}
