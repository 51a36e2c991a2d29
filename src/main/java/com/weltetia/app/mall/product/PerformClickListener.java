/*
 * Forwards a click on its view to productActivity.primaryButton, so both run the same handler.
 */
package com.weltetia.app.mall.product;

import android.view.View;

class PerformClickListener implements View.OnClickListener {
  final ProductDetailActivity productActivity;

  PerformClickListener(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void onClick(View paramView) {
    productActivity.primaryButton.performClick();
  }
}
