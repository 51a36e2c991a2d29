/*
 * Requests the province list when its view is clicked, building a titled dialog builder that
 * ProvinceListCallback fills and shows.
 */
package com.weltetia.app.mall.product;

import android.app.AlertDialog;
import android.view.View;

import com.weltetia.app.stmall.R;

class ProvinceLoadClickListener implements View.OnClickListener {
  final ProductDetailActivity productActivity;
  /**
   * Guards against duplicate requests; set on click and cleared by ProvinceListCallback when the
   * result arrives.
   */
  boolean provinceLoading;

  ProvinceLoadClickListener(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
    provinceLoading = false;
  }

  public void onClick(View paramView) {
    if (!provinceLoading) {
      provinceLoading = true;
      AlertDialog.Builder builder = new AlertDialog.Builder(productActivity);
      builder.setTitle(R.string.select_province);
      productActivity.controller.loadProvinceList(new ProvinceListCallback(this, builder));
    }
  }
}
