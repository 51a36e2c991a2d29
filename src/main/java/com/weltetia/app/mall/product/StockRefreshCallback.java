/*
 * Receives the mode 1 region reload result and, only for code 0, posts StockRefreshRunnable to
 * redraw region, stock and buy state; other codes are ignored.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.base.product.callback.ProductCallback;

class StockRefreshCallback implements ProductCallback {
  final ProvinceSelectedListener selectListener;

  StockRefreshCallback(ProvinceSelectedListener provinceSelectedListener) {
    selectListener = provinceSelectedListener;
  }

  @Override
  public void onResult(Product paramProduct, int paramInt, boolean paramBoolean) {
    if (paramInt == 0) {
      selectListener.productActivity.post(new StockRefreshRunnable(this));
    }
  }
}
