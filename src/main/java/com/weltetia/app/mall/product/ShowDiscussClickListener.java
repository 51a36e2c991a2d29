/*
 * Opens DiscussListActivity for the current product with its show id and name as extras.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ShowDiscussClickListener implements View.OnClickListener {
  final ProductDetailActivity productActivity;

  ShowDiscussClickListener(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void onClick(View paramView) {
    Long selectedProductId = productActivity.product.getShowId();
    // Without a show id the click is ignored, and the row keeps its pressed look since
    // setPressed(false) comes after this return.
    if (selectedProductId == null)
      return;
    productActivity.discussLayout.setPressed(false);
    Intent intent = new Intent(productActivity, DiscussListActivity.class);
    Bundle bundle = new Bundle();
    bundle.putLong("id", selectedProductId.longValue());
    bundle.putString("name", productActivity.product.getName());
    intent.putExtras(bundle);
    productActivity.startTaskActivityInFrame(intent);
  }
}
