/*
 * Opens CommentListActivity for the current product, passing the whole product object as a
 * serializable extra.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.view.View;

class CommentClickListener implements View.OnClickListener {
  final ProductDetailActivity productActivity;

  CommentClickListener(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void onClick(View paramView) {
    productActivity.commentLayout.setPressed(false);
    Intent localIntent = new Intent(productActivity, CommentListActivity.class);
    // Writes into the activity's shared productBundle, so the "product" entry goes out alongside
    // whatever else that bundle holds, such as the "name" ProductNameUpdater stores.
    productActivity.productBundle.putSerializable("product", productActivity.product);
    localIntent.putExtras(productActivity.productBundle);
    productActivity.startTaskActivityInFrame(localIntent);
  }
}
