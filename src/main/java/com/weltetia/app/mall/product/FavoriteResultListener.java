/*
 * Receives the add-favorite result and, when the response carries a message, hands a
 * FavoriteToastRunnable to productActivity.post to show it.
 */
package com.weltetia.app.mall.product;

import android.text.TextUtils;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.base.product.callback.ProductCallback;

class FavoriteResultListener implements ProductCallback {
  final CollectRequestRunnable collectRequest;

  FavoriteResultListener(CollectRequestRunnable collectRequestRunnable) {
    collectRequest = collectRequestRunnable;
  }

  @Override
  public void onResult(Product paramProduct, int paramInt, boolean paramBoolean) {
    String str = paramProduct.getAddFavoriteMsg();
    // With an empty or null message nothing is shown and the collect button is not marked
    // selected.
    if (!TextUtils.isEmpty(str)) {
      collectRequest.clickListener.productActivity.post(new FavoriteToastRunnable(this, str));
    }
  }
}
