/*
 * Syncs the buy button with the product's state: a non-buyable product gets a hidden, disabled
 * button, while a buyable one shows it and enables it only when productActivity.canBuy() agrees.
 */
package com.weltetia.app.mall.product;

import android.view.View;

class CollectButtonUpdater implements Runnable {
  final ProductDetailActivity productActivity;

  CollectButtonUpdater(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void run() {
    if (productActivity.product.isBuyable()) {
      productActivity.buyButton.setEnabled(true);
      productActivity.buyButton.setVisibility(View.VISIBLE);
      if (productActivity.canBuy()) {
        productActivity.buyButton.setEnabled(true);
        return;
      }
      productActivity.buyButton.setEnabled(false);
      return;
    }
    productActivity.buyButton.setEnabled(false);
    // INVISIBLE rather than GONE keeps the button's space in the layout.
    productActivity.buyButton.setVisibility(View.INVISIBLE);
  }
}
