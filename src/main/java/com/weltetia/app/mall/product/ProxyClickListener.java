/*
 * Forwards a click on its view to productActivity.primaryButton through performClick, running that
 * button's listener.
 */
package com.weltetia.app.mall.product;

import android.view.View;

class ProxyClickListener implements View.OnClickListener {
  final ProductDetailActivity productActivity;

  ProxyClickListener(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void onClick(View paramView) {
    productActivity.primaryButton.performClick();
  }
}
