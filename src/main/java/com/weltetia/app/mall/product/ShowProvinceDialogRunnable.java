/*
 * Shows the province dialog from the prepared builder and stores the result in
 * ProvinceListCallback.dialog, where ProvinceChoiceListener later dismisses it.
 */
package com.weltetia.app.mall.product;

import android.app.AlertDialog;

class ShowProvinceDialogRunnable implements Runnable {
  final ProvinceListCallback callback;
  private final AlertDialog.Builder builder;

  ShowProvinceDialogRunnable(ProvinceListCallback provinceListCallback, AlertDialog.Builder builder) {
    callback = provinceListCallback;
    this.builder = builder;
  }

  public void run() {
    callback.dialog = builder.show();
  }
}
