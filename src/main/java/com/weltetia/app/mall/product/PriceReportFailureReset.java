/*
 * After a failed price report, makes the submit button clickable again and shows the generic
 * submit-failed text.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.stmall.R;

class PriceReportFailureReset implements Runnable {
  final PriceReportHttpListener priceReport;

  PriceReportFailureReset(PriceReportHttpListener priceReportHttpListener) {
    priceReport = priceReportHttpListener;
  }

  public void run() {
    // Same two steps as PriceReportFailure, in the reverse order.
    priceReport.activity.submitButton.setClickable(true);
    priceReport.activity.showMessage(priceReport.activity.getResources()
        .getString(R.string.price_report_submit_failed));
  }
}
