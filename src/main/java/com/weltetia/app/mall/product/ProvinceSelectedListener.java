/*
 * Applies a city picked in the mode 1 region dialog. It finds the province by the index
 * ProductDialogSelectListener stored and the city by the tapped index, writes the province, city
 * and town ids into the product and the activity, and persists the province and city ids. It then
 * either reloads the whole product or refreshes stock through StockRefreshCallback, and finally
 * closes both region dialogs.
 */
package com.weltetia.app.mall.product;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.weltetia.app.mall.entity.CityMode1;
import com.weltetia.app.mall.entity.ProvinceMode1;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class ProvinceSelectedListener implements DialogInterface.OnClickListener {
  final ProductDetailActivity productActivity;

  ProvinceSelectedListener(ProductDetailActivity productDetailActivity) {
    productActivity = productDetailActivity;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    productActivity.selectedCityIndex = paramInt;
    // selectedProvinceIndex must already be set by ProductDialogSelectListener; it indexes the
    // mode 1 province list, while paramInt indexes that province's children.
    ProvinceMode1 localProvinceMode1 = (ProvinceMode1) productActivity.product.getProvinceMode1List().get(
        productActivity.selectedProvinceIndex);
    CityMode1 cityMode1 = (CityMode1) localProvinceMode1.getChildren().get(productActivity.selectedCityIndex);
    int provinceId = localProvinceMode1.getProvinceId();
    int cityId = cityMode1.getCityId();
    long townId = cityMode1.getTownId();
    // Captured before the setters run, for the comparison below.
    long productID = productActivity.product.getId().longValue();
    productActivity.product.setProvinceIdMode1(Integer.valueOf(provinceId));
    productActivity.product.setCityIdMode1(Integer.valueOf(cityId));
    productActivity.product.setTownId(Long.valueOf(townId));
    productActivity.provinceIdMode1 = provinceId;
    productActivity.cityIdMode1 = cityId;
    SharedPreferences.Editor editor = CommonUtil.getJdSharedPreferences().edit();
    editor.putInt("PROVINCE_ID_MODE_1", provinceId);
    editor.putInt("CITY_ID_MODE_1", cityId);
    // commit() writes synchronously, so the saved ids are stored before either reload starts.
    editor.commit();
    if (Log.D)
      Log.d("ProductDetailController", " -->>get 2: Preferences：" + provinceId + "|"
          + localProvinceMode1.getName() + "|" + productActivity.selectedProvinceIndex);
    if (Log.D)
      Log.d("ProductDetailController", " -->>get 1: Preferences：" + provinceId + "|" + cityId);
    // a changed product id means the product for the new region has to be loaded
    if (productID != productActivity.product.getId().longValue()) {
      productActivity.reloadProduct();
    } else {
      productActivity.stockText.setText(productActivity.getString(R.string.demanding));
      productActivity.controller.reloadByMode1Region(new StockRefreshCallback(this));
    }
    // Null checks let this run when either dialog field was never set.
    if (productActivity.cityDialog != null)
      productActivity.cityDialog.dismiss();
    if (productActivity.provinceDialog != null)
      productActivity.provinceDialog.dismiss();
  }
}
