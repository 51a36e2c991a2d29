/*
 * Shows the add-favorite message as a short toast and marks the collect button selected, reaching
 * the activity through the callback, request and click-listener chain.
 */
package com.weltetia.app.mall.product;

import android.widget.Toast;

class FavoriteToastRunnable implements Runnable {
  final FavoriteResultListener callback;
  private final String message;

  FavoriteToastRunnable(FavoriteResultListener favoriteResultListener, String message) {
    callback = favoriteResultListener;
    this.message = message;
  }

  public void run() {
    Toast.makeText(callback.collectRequest.clickListener.productActivity, message, Toast.LENGTH_SHORT)
        .show();
    // Selection is set here, after a message arrived, not when the request was sent.
    callback.collectRequest.clickListener.productActivity.collectButton.setSelected(true);
  }
}
