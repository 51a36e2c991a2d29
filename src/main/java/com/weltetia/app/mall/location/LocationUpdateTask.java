/*
 * Registers locationManager.locationListener with the platform location service for the given
 * provider, asking for updates every 5000 ms with no minimum distance; it keeps no state beyond
 * its two constructor arguments.
 */
package com.weltetia.app.mall.location;

import com.weltetia.app.mall.utils.Log;

class LocationUpdateTask implements Runnable {
    private final String provider;

    LocationUpdateTask(JdLocationManager locationManager, String provider) {
        this.locationManager = locationManager;
        this.provider = provider;
    }

    final JdLocationManager locationManager;

    @Override
    public void run() {
        if(Log.D){
            Log.d("JdLocationManager"," setLocationListener -->> requestLocationUpdates 请求定位间隔5000");
        }
        locationManager.systemLocationManager.requestLocationUpdates(provider, 5000L, 0, locationManager.locationListener);
    }
}
