/*
 * Asks each enabled provider (GPS, network) for updates on the main thread, and hands the first
 * result to the stored callback as a lat/lng map. report clears the callback and removes all
 * updates before calling it, so one request yields at most one result.
 */
package com.weltetia.app.mall.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.weltetia.app.mall.utils.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统定位的封装：请求一次位置，第一个定位结果以 lat/lng 交给回调
 */
public class JdLocationManager implements LocationProvider, LocationListener {

    final LocationManager systemLocationManager;
    final LocationListener locationListener = this;
    /**
     * requestLocationUpdates needs a Looper, so it is always called from the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationInfoCallback callback;

    JdLocationManager(Context context) {
        systemLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void requestLocation(LocationInfoCallback callback) {
        // A new request replaces any pending callback, and the replaced one never hears back.
        this.callback = callback;
        start();
    }

    @Override
    public void start() {
        boolean enabled = false;
        for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
            if (systemLocationManager.isProviderEnabled(provider)) {
                enabled = true;
                // Both providers may be asked at once; whichever reports first wins.
                handler.post(new LocationUpdateTask(this, provider));
            }
        }
        // 没有可用的定位方式，返回空结果
        if (!enabled) {
            // The empty map reaches the callback at once, on the caller's thread.
            report(new HashMap<String, Double>());
        }
    }

    @Override
    public void stop() {
        // Removes this listener from every provider in one call.
        systemLocationManager.removeUpdates(locationListener);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (Log.D) {
            Log.d("JdLocationManager", " onLocationChanged -->> " + location);
        }
        Map<String, Double> map = new HashMap<String, Double>();
        map.put("lat", location.getLatitude());
        map.put("lng", location.getLongitude());
        report(map);
    }

    private void report(Map<String, Double> map) {
        LocationInfoCallback cb = callback;
        // Clearing the callback before calling it means a later fix from the other provider finds
        // none and is dropped.
        callback = null;
        stop();
        if (cb != null) {
            cb.onLocationFound(map);
        }
    }
}
