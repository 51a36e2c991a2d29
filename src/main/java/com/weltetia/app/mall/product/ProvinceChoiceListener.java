/*
 * Applies a province picked from the single-choice list: it copies the province's name and id into
 * the product, saves them with the remember flag and list position in preferences, shows the
 * querying text on stock, reloads the product for the province and closes the dialog. The reload
 * result goes to ProvinceSaveCallback.
 */
package com.weltetia.app.mall.product;

import android.content.DialogInterface;

import com.weltetia.app.mall.entity.Province;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;

class ProvinceChoiceListener implements DialogInterface.OnClickListener {
  final ProvinceListCallback provinceCallback;
  private final ArrayList provinces;

  ProvinceChoiceListener(ProvinceListCallback provinceListCallback, ArrayList provinces) {
    provinceCallback = provinceListCallback;
    this.provinces = provinces;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    provinceCallback.clickListener.productActivity.product
        .setSelectedProvinceName(((Province) provinces.get(paramInt)).getProvinceName());
    provinceCallback.clickListener.productActivity.product
        .setSelectedProvinceId(((Province) provinces.get(paramInt)).getProvinceID());
    if (Log.D)
      Log.d("ProductDetailActivity", " setOnClickListener -->> getProvinceID():"
          + ((Province) provinces.get(paramInt)).getProvinceID());
    CommonUtil.setRegionNamePreferences(((Province) provinces.get(paramInt)).getProvinceName());
    CommonUtil.setRegionSharedPreferences(((Province) provinces.get(paramInt)).getProvinceID());
    CommonUtil.setRememberStateSharedPreferences(true);
    // Stored one-based: picking the first row, index 0, saves 1.
    CommonUtil.setSelectedOrderSharedPreferences(paramInt + 1);
    // Stock shows the R.string.demanding text until ProvinceSaveCallback calls showStock after a
    // reload with code 0.
    provinceCallback.clickListener.productActivity.stockText.setText(provinceCallback.clickListener.productActivity.getString(R.string.demanding));
    provinceCallback.clickListener.productActivity.controller
        .reloadByProvince(new ProvinceSaveCallback(this));
    // dialog was set by ShowProvinceDialogRunnable from builder.show(), so it holds the dialog
    // this choice came from.
    provinceCallback.dialog.dismiss();
  }
}
