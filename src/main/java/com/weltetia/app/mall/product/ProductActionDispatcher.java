/*
 * Routes each product load result from the controller to the matching display step of
 * ProductDetailActivity, chosen by the integer stage code the callback receives.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.base.product.callback.ProductCallback;

class ProductActionDispatcher implements ProductCallback {
  final ProductDetailActivity productActivity;

  ProductActionDispatcher(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  @Override
  public void onResult(Product paramProduct, int paramInt, boolean paramBoolean) {
    // Codes 1 to 9 each map to one step; 1 refreshes both header and basic info, and 6, 7 and 8
    // pass the boolean on to the discussion, buy-ask and comment handlers. Any other code,
    // including 0, is ignored.
    if (paramInt == 1) {
      productActivity.refreshHeader();
      productActivity.showBasicInfo();
    } else if (paramInt == 2) {
      productActivity.showImages();
    } else if (paramInt == 9) {
      productActivity.showPromotions();
    } else if (paramInt == 3) {
      productActivity.showComments();
    } else if (paramInt == 4) {
      productActivity.updateBuyState();
    } else if (paramInt == 5) {
      productActivity.showDetailInfo();
    } else if (paramInt == 6) {
      productActivity.onDiscussLoaded(paramBoolean);
    } else if (paramInt == 7) {
      productActivity.onBuyAskLoaded(paramBoolean);
    } else if (paramInt == 8) {
      productActivity.onCommentLoaded(paramBoolean);
    }
  }
}
