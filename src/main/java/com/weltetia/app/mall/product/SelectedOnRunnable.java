/*
 * Marks productActivity's collect button selected when run, the opposite of SelectedOffRunnable.
 */
package com.weltetia.app.mall.product;

class SelectedOnRunnable implements Runnable {
  final ProductDetailActivity productActivity;

  SelectedOnRunnable(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void run() {
    productActivity.collectButton.setSelected(true);
  }
}
