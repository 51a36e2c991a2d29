/*
 * Closes PriceReportSuccessActivity by calling finish() when its view is clicked.
 */
package com.weltetia.app.mall.product;

import android.view.View;

class SuccessCloseListener implements View.OnClickListener {
  final PriceReportSuccessActivity activity;

  SuccessCloseListener(PriceReportSuccessActivity priceReportSuccessActivity) {
    activity = priceReportSuccessActivity;
  }

  public void onClick(View paramView) {
    activity.finish();
  }
}
