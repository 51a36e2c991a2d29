/*
 * Opens the province choice dialog for region mode 1, preselecting the current province and
 * storing the dialog so ProvinceSelectedListener can dismiss it.
 */
package com.weltetia.app.mall.product;

import android.view.View;

class ProvinceDialogListener implements View.OnClickListener {
  final ProductDetailActivity productActivity;

  ProvinceDialogListener(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void onClick(View paramView) {
    // Without a loaded mode 1 province list, the click does nothing.
    if (productActivity.product.getProvinceMode1List() != null) {
      productActivity.provinceDialog = productActivity.showChoiceDialog(
          productActivity.getProvinceChoices(), productActivity.getProvinceChoiceIndex(),
          productActivity.provinceChoiceListener);
    }
  }
}
