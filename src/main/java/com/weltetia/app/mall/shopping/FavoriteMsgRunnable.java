/*
 * Posted by FavoriteCallback to show the favorite result message as error text on the cart
 * activity, reached through the callback's task.
 */
package com.weltetia.app.mall.shopping;

class FavoriteMsgRunnable implements Runnable {
    private final String message;
    final FavoriteCallback callback;
    FavoriteMsgRunnable(final FavoriteCallback callback, final String message) {
        this.callback = callback;
        this.message = message;
    }
    
    @Override
    public void run() {
        ShoppingCartNewActivity.showErrorText(this.callback.task.activity, this.message);
    }
}
