/*
 * Shows a short toast with the message passed on by CartFavoriteCallback, using the activity
 * reached through the callback's owner chain as context.
 */
package com.weltetia.app.mall.shopping;

import android.widget.Toast;

class CartFavoriteToast implements Runnable {
    final CartFavoriteCallback owner;

    private final String message;

    CartFavoriteToast(CartFavoriteCallback owner,
                      String message) {
        this.owner = owner;
        this.message = message;
    }

    public void run() {
        Toast.makeText(owner.owner.activity, message, Toast.LENGTH_SHORT).show();
    }
}
