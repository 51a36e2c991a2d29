/*
 * Shows or hides the gallery's left and right scroll arrows as ProductImagesView reports border
 * changes.
 */
package com.weltetia.app.mall.product;

import android.view.View;

class ImageBorderListener implements com.weltetia.app.mall.utils.ProductImagesView.BorderListener {
  final ProductDetailActivity productActivity;

  ImageBorderListener(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void onChange(com.weltetia.app.mall.utils.ProductImagesView.Border border) {
    // A border value of 0 hides the arrow and 1 shows it; any other value leaves that arrow's
    // visibility unchanged, and each side is handled on its own.
    if (border.left == 0) {
      productActivity.leftArrow.setVisibility(View.GONE);
    } else if (border.left == 1) {
      productActivity.leftArrow.setVisibility(View.VISIBLE);
    }
    if (border.right == 0) {
      productActivity.rightArrow.setVisibility(View.GONE);
    } else if (border.right == 1) {
      productActivity.rightArrow.setVisibility(View.VISIBLE);
    }
  }
}
