/*
 * Finishes a successful price report: opens PriceReportSuccessActivity with the reward coupon id
 * and failure reason as string extras, calls noShowAgain on the reporting activity and re-enables
 * its submit button.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.os.Bundle;

class PriceReportSuccessJump implements Runnable {
  final PriceReportHttpListener priceReport;
  private final String rewardCouponId;
  private final String failedReason;

  PriceReportSuccessJump(PriceReportHttpListener priceReportHttpListener, String rewardCouponId,
      String failedReason) {
    priceReport = priceReportHttpListener;
    this.rewardCouponId = rewardCouponId;
    this.failedReason = failedReason;
  }

  public void run() {
    Intent localIntent = new Intent(priceReport.activity, PriceReportSuccessActivity.class);
    Bundle localBundle = new Bundle();
    // Either string may be null; Bundle.putString accepts null, so the key is still present with a
    // null value.
    localBundle.putString("rewardCouponId", rewardCouponId);
    localBundle.putString("failedReason", failedReason);
    localIntent.putExtras(localBundle);
    priceReport.activity.startActivityInFrame(localIntent);
    priceReport.activity.noShowAgain();
    priceReport.activity.submitButton.setClickable(true);
  }
}
