/*
 * Runs once from a Timer and stops location through CityConfig.getInstance(); LocationLoopTask
 * schedules one a minute after each query.
 */
package com.weltetia.app.mall.location;

import com.weltetia.app.mall.utils.Log;

import java.util.TimerTask;

class GpsAutoOffTask extends TimerTask {

    final LocationLoopTask task;

    GpsAutoOffTask(LocationLoopTask locationLoopTask) {
        this.task = locationLoopTask;
    }

    @Override
    public void run() {
        if(Log.D){
            Log.d("LocManager", " startLocationService -->> gps auto off  ");
        }
        CityConfig.getInstance().stopLocation();
    }
}
