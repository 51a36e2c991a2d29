/*
 * Acts as the HTTP listener of a ProductInfoUtil lbs query. onEnd copies the six area fields into
 * the util and calls its listener. onError, which onEnd also uses for a reply without a province,
 * calls that listener with null.
 */
package com.weltetia.app.mall.location;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

/**
 * Fills the ProductInfoUtil from the lbs reply and reports it; a reply without a province, or an
 * error, reports null with the location-failed text.
 */
class ProductQueryCallbackLbs implements HttpGroup.OnCommonListener {

    final ProductInfoUtil util;

    ProductQueryCallbackLbs(ProductInfoUtil util) {
        this.util = util;
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse response) {
        JSONObjectProxy json = response.getJSONObject();
        if (Log.D) {
            Log.d("Temp", " -->> queryProductInfo lbs onEnd " + json);
        }
        // Only a missing provinceId sends the reply down the error path; the other five fields may
        // still be null when copied.
        if (json == null || json.getStringOrNull("provinceId") == null) {
            onError(null);
            return;
        }
        util.setProvinceId(json.getStringOrNull("provinceId"));
        util.setProvinceName(json.getStringOrNull("provinceName"));
        util.setCityId(json.getStringOrNull("cityId"));
        util.setCityName(json.getStringOrNull("cityName"));
        util.setCountyId(json.getStringOrNull("countyId"));
        util.setCountyName(json.getStringOrNull("countyName"));
        // The server's "message" is passed along as the text and may be null.
        util.listener.onFinish(util, json.getStringOrNull("message"));
    }

    @Override
    public void onError(HttpGroup.HttpError error) {
        // The error object itself is not read; the listener gets only null and a fixed string.
        util.listener.onFinish(null, MyApplication.getInstance().getString(R.string.gps_location_fail));
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {
    }
}
