/*
 * Handles a tap in the city dialog. It takes the city at the tapped index under the province
 * picked before, and stores both ids on the fragment, the product and the shared preferences. It
 * then closes the dialog, refreshes the province label and reloads the product for the new region
 * through a fresh ProductResultCallback.
 */
package com.weltetia.app.stuan.home;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.weltetia.app.mall.entity.CityMode1;
import com.weltetia.app.mall.entity.ProvinceMode1;
import com.weltetia.app.mall.utils.CommonUtil;

/**
 * A city is chosen: the province and city are kept on the ware and in the preferences, and the
 * price and stock load again for them.
 */
class CityChoiceListener implements DialogInterface.OnClickListener {

    final StDetailFragment fragment;

    CityChoiceListener(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // provinceIndex must already hold the province chosen in the first dialog; which indexes
        // that province's city list.
        ProvinceMode1 province = fragment.product.getProvinceMode1List().get(fragment.provinceIndex);
        CityMode1 city = province.getChildren().get(which);
        fragment.lastIndex = fragment.provinceIndex;
        fragment.provinceId = province.getProvinceId();
        fragment.cityId = city.getCityId();
        fragment.product.setProvinceIdMode1(fragment.provinceId);
        fragment.product.setCityIdMode1(fragment.cityId);
        SharedPreferences.Editor editor = CommonUtil.getJdSharedPreferences().edit();
        editor.putInt("PROVINCE_ID_MODE_1", fragment.provinceId);
        editor.putInt("CITY_ID_MODE_1", fragment.cityId);
        editor.commit();
        dialog.dismiss();
        fragment.updateProvinceText();
        fragment.productLoader.reloadByMode1Region(new ProductResultCallback(fragment));
    }
}
