/*
 * Puts the product screen into its querying state. Price, market price, service, delivery,
 * promotion and gift views are hidden and the buy button made invisible; the comment area is
 * replaced by a single label with R.string.product_list_in_query and made unclickable; the
 * consultation and discussion texts switch to their querying strings.
 */
package com.weltetia.app.mall.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetia.app.stmall.R;

class ShowQueryingStateRunnable implements Runnable {
  final ProductDetailActivity productActivity;

  ShowQueryingStateRunnable(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void run() {
    productActivity.priceView.setVisibility(View.GONE);
    productActivity.marketPriceView.setVisibility(View.GONE);
    productActivity.serviceView.setVisibility(View.GONE);
    productActivity.deliverView.setVisibility(View.GONE);
    // INVISIBLE, unlike the GONE views, keeps the buy button's space; CollectButtonUpdater makes
    // it visible again for a buyable product.
    productActivity.buyButton.setVisibility(View.INVISIBLE);
    productActivity.promotionView.setVisibility(View.GONE);
    productActivity.giftView.setVisibility(View.GONE);
    // The old rows are cleared before the placeholder text is inserted at index 0.
    productActivity.commentLayout.removeAllViews();
    TextView localTextView = new TextView(productActivity);
    localTextView.setText(R.string.product_list_in_query);
    productActivity.commentLayout
        .addView(localTextView, 0, new LinearLayout.LayoutParams(-2, -2, 1.0F));
    productActivity.commentLayout.setClickable(false);
    productActivity.consultationText.setText(productActivity.getText(R.string.product_consultation_in_query));
    productActivity.discussText.setText(R.string.product_discuss_in_query);
  }
}
