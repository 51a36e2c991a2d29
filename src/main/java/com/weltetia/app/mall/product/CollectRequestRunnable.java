/*
 * Sends the add-favorite request for the current product through the activity's controller, with
 * FavoriteResultListener receiving the result.
 */
package com.weltetia.app.mall.product;

class CollectRequestRunnable implements Runnable {
  final CollectClickListener clickListener;

  CollectRequestRunnable(CollectClickListener collectClickListener) {
    clickListener = collectClickListener;
  }

  public void run() {
    // Skips products already collected and those without an id, so a repeat tap or a product with
    // no id sends nothing.
    if ((clickListener.productActivity.product.isCollected())
        || (clickListener.productActivity.product.getId() == null)) {
      return;
    }
    clickListener.productActivity.controller
        .addFavorite(clickListener.productActivity.product.getId().longValue(), new FavoriteResultListener(this));
  }
}
