/*
 * Runs an endless location loop. Each round asks manager.queryInfoByLocation for a fix, with a
 * LocationResultHandler for the result. It then schedules a GpsAutoOffTask to stop location a
 * minute later and sleeps 30 minutes (30 * 60 * 1000 ms) before the next round.
 */
package com.weltetia.app.mall.location;

import com.weltetia.app.mall.utils.Log;

import java.util.Timer;

class LocationLoopTask implements Runnable {

    final CityConfig manager;

    LocationLoopTask(CityConfig manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // The count only goes up while Log.D is on, so it only feeds the log lines.
        int count = 0;
        Timer autoOffTimer = new Timer();
        //循环调用定位
        while (true) {
            if(Log.D){
                count++;
                Log.d("LocManager", " startLocationService -->> location count: " + count);
            }

            manager.queryInfoByLocation(new LocationResultHandler(this));

            //启动60s定位自动停止
            // One Timer serves every round, and it stops location 60 s (60 * 1000 ms) after the
            // query starts.
            autoOffTimer.schedule(new GpsAutoOffTask(this), 60 * 1000);

            try {
                if(Log.D){
                    Log.d("LocManager", " startLocationService -->> location count: " + count + "等待下次定位 sleep");
                }
                Thread.sleep(30 * 60 * 1000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }
    }
}
