/*
 * Clears the selected state of productActivity's collect button when run.
 */
package com.weltetia.app.mall.product;

class SelectedOffRunnable implements Runnable {
  final ProductDetailActivity productActivity;

  SelectedOffRunnable(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void run() {
    productActivity.collectButton.setSelected(false);
  }
}
