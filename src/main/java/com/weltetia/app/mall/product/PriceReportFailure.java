package com.weltetia.app.mall.product;

import com.weltetia.app.stmall.R;

/**
 * Runs after a failed price report: shows the generic failure text, then lets
 * the user submit again.
 */
class PriceReportFailure implements Runnable {
  final PriceReportHttpListener priceReport;

  PriceReportFailure(PriceReportHttpListener priceReportHttpListener) {
    priceReport = priceReportHttpListener;
  }

  public void run() {
    priceReport.activity.showMessage(priceReport.activity.getResources()
        .getString(R.string.price_report_submit_failed));
    priceReport.activity.submitButton.setClickable(true);
  }
}
