/*
 * Chooses the region picker from the product's province stock mode: mode 1 sets up and shows the
 * mode 1 region, and any other value sets up the plain province region.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.utils.Log;

class StockModeRunnable implements Runnable {
  final ProductDetailActivity productActivity;

  StockModeRunnable(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void run() {
    if (productActivity.product.getProvinceStockMode().intValue() == 1) {
      if (Log.D)
        Log.d("Temp", " -->> getProvinceStockMode:1");
      productActivity.initMode1Region();
      productActivity.showMode1Region();
      return;
    }
    if (Log.D)
      Log.d("Temp", " -->> getProvinceStockMode:0");
    productActivity.initProvinceRegion();
  }
}
