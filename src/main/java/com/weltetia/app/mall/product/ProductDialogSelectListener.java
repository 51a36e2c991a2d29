/*
 * Handles picking a province in the region dialog: it records the chosen index and opens the city
 * dialog, keeping that dialog in cityDialog.
 */
package com.weltetia.app.mall.product;

import android.content.DialogInterface;

class ProductDialogSelectListener implements DialogInterface.OnClickListener {
  final ProductDetailActivity productActivity;

  ProductDialogSelectListener(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    // Stored on the activity first; ProvinceSelectedListener later reads this index to find the
    // province whose city was picked.
    productActivity.selectedProvinceIndex = paramInt;
    productActivity.cityDialog = productActivity.showChoiceDialog(
        productActivity.getCityChoices(), productActivity.getCityChoiceIndex(),
        productActivity.cityChoiceListener);
  }
}
