/*
 * Posted when a cart request starts, so the loading message is shown through the activity's post
 * call.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.stmall.R;

class CartLoadingRunnable implements Runnable {
    final CartLoadCallback callback;
    CartLoadingRunnable(final CartLoadCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        this.callback.activity.showMessage(R.string.cart_loading);
    }
}
