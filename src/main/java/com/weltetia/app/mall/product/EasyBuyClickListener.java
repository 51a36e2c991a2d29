/*
 * Starts the one-step purchase: it resets the shared EasyBuyState flags, copies the activity's
 * easy-buy timestamp into it, and opens FillOrderActivity flagged as an easy-buy order for the
 * product's sku id.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.shopping.FillOrderActivity;

class EasyBuyClickListener implements View.OnClickListener {
  final ProductDetailActivity productActivity;

  EasyBuyClickListener(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void onClick(View paramView) {
    // EasyBuyState fields are static and shared, so each click starts from cleared flags instead
    // of values left by an earlier order.
    EasyBuyState.isPaying = false;
    EasyBuyState.loggedIn = false;
    EasyBuyState.codEnabled = false;
    EasyBuyState.lastUpdateTime = productActivity.easyBuyTime;
    Intent localIntent = new Intent(productActivity, FillOrderActivity.class);
    localIntent.putExtra("isEasyBuy", true);
    localIntent.putExtra("easyBuySource", productActivity.easyBuySource);
    // The sku id is getId(), not the show id used by the ask and discussion lists.
    localIntent.putExtra("skuId", productActivity.product.getId());
    productActivity.startTaskActivityInFrame(localIntent);
  }
}
