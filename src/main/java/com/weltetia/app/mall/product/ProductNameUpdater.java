/*
 * Shows the product name, stores it under "name" in the activity's shared productBundle, and
 * refreshes the cart display view for this product using the activity's async HTTP pool.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.entity.display.ProductCartDisplay;

class ProductNameUpdater implements Runnable {
  final ProductDetailActivity productActivity;

  ProductNameUpdater(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void run() {
    productActivity.nameText.setText(productActivity.product.getName());
    productActivity.productBundle.putString("name", productActivity.product.getName());
    ProductCartDisplay.show(productActivity.cartDisplayView, productActivity.product,
        productActivity.getHttpGroupaAsynPool());
  }
}
