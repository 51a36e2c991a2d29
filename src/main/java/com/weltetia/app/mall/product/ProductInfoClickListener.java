/*
 * Opens ProductDetailInfoActivity for the current product, passing it as a serializable "product"
 * extra in a fresh bundle.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ProductInfoClickListener implements View.OnClickListener {
  final ProductDetailActivity productActivity;

  ProductInfoClickListener(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void onClick(View paramView) {
    // Clears the pressed look on the row before leaving, as the ask and comment rows do.
    productActivity.detailInfoLayout.setPressed(false);
    Intent intent = new Intent(productActivity, ProductDetailInfoActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("product", productActivity.product);
    intent.putExtras(bundle);
    productActivity.startTaskActivityInFrame(intent);
  }
}
