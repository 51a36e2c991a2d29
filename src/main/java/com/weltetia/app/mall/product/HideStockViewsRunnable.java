/*
 * Hides the extra stock row and its divider, then anchors the following layout directly below the
 * stock view.
 */
package com.weltetia.app.mall.product;

import android.view.View;
import android.widget.RelativeLayout;

import com.weltetia.app.stmall.R;

class HideStockViewsRunnable implements Runnable {
  final ProductDetailActivity productActivity;

  HideStockViewsRunnable(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void run() {
    productActivity.stockExtraLayout.setVisibility(View.GONE);
    productActivity.stockExtraLine.setVisibility(View.GONE);
    ((RelativeLayout.LayoutParams) productActivity.stockFollowingLayout.getLayoutParams())
        .addRule(RelativeLayout.BELOW, R.id.product_stock);
  }
}
