/*
 * Opens the buy-ask list for the product shown in ProductDetailActivity: a click clears the row's
 * pressed look, then starts BuyAskListActivity in the frame with the product's show id and name as
 * extras.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class BuyAskClickListener implements View.OnClickListener {
  final ProductDetailActivity productActivity;

  BuyAskClickListener(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void onClick(View paramView) {
    productActivity.buyAskLayout.setPressed(false);
    Intent localIntent = new Intent(productActivity, BuyAskListActivity.class);
    Bundle localBundle = new Bundle();
    // The "id" extra carries the show id rather than getId(), the same key and value
    // ShowDiscussClickListener sends to the discussion list.
    localBundle.putLong("id", productActivity.product.getShowId().longValue());
    localBundle.putString("name", productActivity.product.getName());
    localIntent.putExtras(localBundle);
    productActivity.startTaskActivityInFrame(localIntent);
  }
}
