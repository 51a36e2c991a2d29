/*
 * Copies a finished lbs lookup into CityConfig's static fields, marks the position as located and
 * stores the parsed ids and the names; a null result leaves every field as it was.
 */
package com.weltetia.app.mall.location;

import com.weltetia.app.mall.utils.Log;

class LocationResultHandler implements ProductInfoUtil.ProductInfoCallback {

    final LocationLoopTask task;

    LocationResultHandler(LocationLoopTask locationLoopTask) {
        this.task = locationLoopTask;
    }

    @Override
    public void onFinish(ProductInfoUtil result, String msg) {
        if(Log.D){
            Log.d("LocManager", " -->>onFinish  ");
        }
        if (null != result) {
            CityConfig.located = true;
            // Empty ids arrive as the getters' defaults, so an empty province id becomes 1 and an
            // empty city or county id becomes -1.
            CityConfig.provinceId = Integer.valueOf(result.getProvinceId());
            CityConfig.provinceName = result.getProvinceName();
            CityConfig.cityId = Integer.valueOf(result.getCityId());
            CityConfig.cityName = result.getCityName();
            CityConfig.countyId = Integer.valueOf(result.getCountyId());
            CityConfig.countyName = result.getCountyName();
        }
    }

}
