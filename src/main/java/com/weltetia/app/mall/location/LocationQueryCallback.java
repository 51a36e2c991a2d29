/*
 * Handles a finished position request. A non-empty coordinate map is saved and turned into an lbs
 * lookup, whose outcome goes through ProductQueryCallback. An empty map sends the
 * gps_location_fail string to CityConfig.queryListener with a null result.
 */
package com.weltetia.app.mall.location;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

import java.util.Map;

class LocationQueryCallback implements LocationProvider.LocationInfoCallback {

    final CityConfig manager;

    LocationQueryCallback(CityConfig manager) {
        this.manager = manager;
    }

    @Override
    public void onLocationFound(Map<String, Double> map) {
        // 请求已有信息
        if (!map.isEmpty()) {
            if(Log.D){
                Log.d("LocManager", " queryInfoByLocation -->> map:" + map);
            }
            CityConfig.saveLocation(map);

            // Each fix gets a fresh ProductInfoUtil, and its listener is set before the query is
            // sent, so the reply always has a handler.
            manager.productInfoUtil = new ProductInfoUtil();
            //请求经纬度查询省市信息
            manager.productInfoUtil.setListener(new ProductQueryCallback(this));
            if(Log.D){
                Log.d("LocManager", " queryInfoByLocation -->> queryProductInfo");
            }
            // The coordinates are read from CityConfig's static fields after saveLocation has run
            // with this map.
            manager.productInfoUtil.queryByLocation(manager.context, CityConfig.latitude, CityConfig.longitude);
        } else {
            CityConfig.queryListener.onFinish(null, MyApplication.getInstance().getApplicationContext().getString(R.string.gps_location_fail));
        }
    }

}
