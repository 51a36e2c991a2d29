/*
 * Receives the result of a location lookup for the settings screen, reaching that screen through
 * the ClearCacheClickListener that created it. When a location is given, it marks the screen and
 * the static CityConfig fields as located and copies the province, city and county ids and names
 * into them. It then updates the screen's province, removes two stored region keys, and queues a
 * dialog that lists the new region. When the location is null, it resets the shared CityConfig,
 * queues a reload, and queues a dialog that shows the failure message. Every dialog is shown by
 * posting to the screen's handler, not inline.
 */
package com.weltetia.app.mall.more;

import android.content.SharedPreferences;

import com.weltetia.app.mall.location.CityConfig;
import com.weltetia.app.mall.location.ProductInfoUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.ui.CustomDialog;
import com.weltetia.app.stmall.R;

class LocationResultListener implements ProductInfoUtil.ProductInfoCallback {
    final ClearCacheClickListener controller;

    LocationResultListener(ClearCacheClickListener controller){
        this.controller = controller;
    }
    /**
     *
     * @param location 不为空，则为定位成功；为空时，表示定位失败
     * @param message 定位失败时的提示
     */
    @Override
    public void onFinish(ProductInfoUtil location, String message) {
        if (Log.D) {
            Log.d("SettingActivity", " -->> onFinish 1 ");
        }
        if (location != null) {
            if (Log.D) {
                Log.d("SettingActivity", " -->> location  success ");
            }
            // 定位成功
            controller.activity.located = true;
            // The message is the success prefix followed by the province, city and county, each on
            // its own line.
            String msg = new StringBuilder(controller.activity.getString(R.string.current_location_success)).append(location.getProvinceName()).append("\n").append(location.getCityName()).append("\n").append(location.getCountyName()).toString();

            // These are static fields, so every reader of CityConfig sees the new region at once.
            CityConfig.located = true;
            CityConfig.provinceId = Integer.valueOf(location.getProvinceId());
            CityConfig.provinceName = location.getProvinceName();
            CityConfig.cityId = Integer.valueOf(location.getCityId());
            CityConfig.cityName = location.getCityName();
            CityConfig.countyId = Integer.valueOf(location.getCountyId());
            CityConfig.countyName = location.getCountyName();
            // 更改地区
            controller.activity.updateProvinceId(location.getProvinceId());
            controller.activity.updateProvinceName(location.getProvinceName());

            // commit writes synchronously, so the two mode-1 region keys are gone before the
            // dialog is queued.
            SharedPreferences.Editor editor = controller.activity.preferences.edit();
            editor.remove("PROVINCE_ID_MODE_1");
            editor.remove("CITY_ID_MODE_1");
            editor.commit();


            // The dialog is set up fully here, but it is only shown when the posted runnable runs.
            final CustomDialog dialog = new LocationSuccessDialog(this);
            dialog.setTitle(controller.activity.getString(R.string.prompt));
            dialog.setMessage(msg);
            dialog.setPositiveButton(controller.activity.getString(R.string.ok));
            dialog.setCanBack(true);
            dialog.init(controller.activity);
            controller.activity.handler.post(new ShowDialogAndEnableRunnable(this, dialog));
        } else {
            // 定位失败，提示
            if (Log.D) {
                Log.d("SettingActivity", " -->> location fail");
            }
            // On failure, the region is reset on the shared CityConfig instance instead of being
            // overwritten.
            final CityConfig cityConfig = CityConfig.getInstance();
            cityConfig.reset();
            controller.activity.handler.post(new ReloadRunnable(this));

            // The failure dialog shows the message passed to the callback, not a fixed string.
            final CustomDialog customDialog = new DismissDialogClickListener(this);
            customDialog.setTitle(controller.activity.getString(R.string.prompt));
            customDialog.setMessage(message);
            customDialog.setCanBack(true);
            customDialog.setPositiveButton(controller.activity.getString(R.string.ok));
            customDialog.init(controller.activity);
            controller.activity.handler.post(new ShowAndEnableRunnable(this, customDialog));
        }

    }
}
