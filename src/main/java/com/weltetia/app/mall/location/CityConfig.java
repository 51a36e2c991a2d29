/*
 * Keeps the last position and the province, city and county in static fields shared across the
 * app, and owns one JdLocationManager through a lazily created singleton. queryInfoByLocation
 * stores its listener in a static field and starts a location request, which reports to a
 * LocationQueryCallback. reset clears the area, and locateCity checks it against a province list.
 */
package com.weltetia.app.mall.location;

import android.content.Context;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.entity.ProvinceMode1;
import com.weltetia.app.mall.utils.Log;

import java.util.List;
import java.util.Map;

/**
 * 定位得到的经纬度和省、市、县，后台每30分钟定位一次
 */
public class CityConfig {

    public static double latitude, longitude;
    public static int provinceId, cityId, countyId;
    public static String provinceName, cityName, countyName;
    /** 是否已定位到省市 */
    public static boolean located;
    /** 本次定位结果的接收者 */
    static ProductInfoUtil.ProductInfoCallback queryListener;

    private static CityConfig instance;

    final Context context;
    ProductInfoUtil productInfoUtil;
    private final JdLocationManager locationManager;

    private CityConfig(Context context) {
        this.context = context;
        locationManager = new JdLocationManager(context);
    }

    /**
     * The first call also starts the background location loop.
     */
    public static synchronized CityConfig getInstance() {
        if (instance == null) {
            // The application context is used, so the singleton holds no activity. The loop runs
            // on a daemon thread with this same instance.
            instance = new CityConfig(MyApplication.getInstance());
            Thread thread = new Thread(new LocationLoopTask(instance));
            thread.setDaemon(true);
            thread.start();
        }
        return instance;
    }

    /**
     * 定位并按经纬度查询省市县，结果交给listener
     */
    public void queryInfoByLocation(ProductInfoUtil.ProductInfoCallback listener) {
        // Only the latest listener is kept; a second call replaces the first one's listener.
        queryListener = listener;
        locationManager.requestLocation(new LocationQueryCallback(this));
    }

    public void stopLocation() {
        if (Log.D) {
            Log.d("LocManager", " stopLocation -->> ");
        }
        locationManager.stop();
    }

    public static void saveLocation(Map<String, Double> map) {
        // Both keys must be present, because unboxing a missing value throws NullPointerException.
        latitude = map.get("lat");
        longitude = map.get("lng");
    }

    public void reset() {
        located = false;
        provinceId = cityId = countyId = 0;
        provinceName = cityName = countyName = null;
    }

    /**
     * @return 定位到的城市id；未定位或列表中没有该城市时为 -1
     */
    public long locateCity(List<ProvinceMode1> provinces) {
        if (located && provinces != null) {
            for (ProvinceMode1 province : provinces) {
                // Example: when located with provinceId 1 and cityId 72, the result is 72 only if
                // province 1 in the list has city 72; otherwise it is -1.
                if (province.getProvinceId() == provinceId && province.getCityIndex(cityId) != null) {
                    return cityId;
                }
            }
        }
        return -1;
    }
}
