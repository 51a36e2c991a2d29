/*
 * Receives the cart controller's request events for the activity. On start it posts a loading
 * message. Success and error both clear the activity's isLoading and isRequesting flags first.
 * Success then passes the response on, and error posts the empty-cart tip with the message.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.cart.CartResponse;

class CartLoadCallback implements ShoppingCartController.CartOperationListener {
    final ShoppingCartNewActivity activity;
    CartLoadCallback(final ShoppingCartNewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onStart2() {
        this.activity.post(new CartLoadingRunnable(this));
    }
    
    @Override
    public void onResponse(final CartResponse resp) {
        this.activity.isLoading = false;
        this.activity.isRequesting = false;
        ShoppingCartNewActivity.onCartResponse(this.activity, resp);
    }
    
    @Override
    public void onError2(final String message) {
        this.activity.isLoading = false;
        this.activity.isRequesting = false;
        this.activity.post(new CartEmptyTipRunnable(this, message));
    }
}
