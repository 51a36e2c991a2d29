/*
 * Re-enables the price report submit button and shows the server's error message, falling back to
 * the generic submit-failed text when that message is empty or null.
 */
package com.weltetia.app.mall.product;

import android.text.TextUtils;

import com.weltetia.app.stmall.R;

class PriceReportErrorMessage implements Runnable {
  final PriceReportHttpListener priceReport;
  private final String message;

  PriceReportErrorMessage(PriceReportHttpListener priceReportHttpListener, String message) {
    priceReport = priceReportHttpListener;
    this.message = message;
  }

  public void run() {
    // Made clickable first, so the user can retry whichever message is shown.
    priceReport.activity.submitButton.setClickable(true);
    if (TextUtils.isEmpty(message)) {
      priceReport.activity.showMessage(priceReport.activity.getResources().getString(
          R.string.price_report_submit_failed));
      return;
    }
    priceReport.activity.showMessage(message);
  }
}
