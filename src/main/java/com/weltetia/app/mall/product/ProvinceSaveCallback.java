/*
 * Handles the province reload result: on code 0 it redraws the province region, stock and buy
 * state in productActivity; other codes leave the screen as it is.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.base.product.callback.ProductCallback;

class ProvinceSaveCallback implements ProductCallback {
  final ProvinceChoiceListener choiceListener;

  ProvinceSaveCallback(ProvinceChoiceListener provinceChoiceListener) {
    choiceListener = provinceChoiceListener;
  }

  @Override
  public void onResult(Product paramProduct, int paramInt, boolean paramBoolean) {
    // Reached from ProvinceChoiceListener, so the activity is found through that listener's chain
    // of stored references.
    if (paramInt == 0) {
      choiceListener.provinceCallback.clickListener.productActivity.showProvinceRegion();
      choiceListener.provinceCallback.clickListener.productActivity.showStock();
      choiceListener.provinceCallback.clickListener.productActivity.updateBuyState();
    }
  }
}
