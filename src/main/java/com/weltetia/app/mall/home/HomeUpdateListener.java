/*
 * Receives SlidingDataManager's ready signal for HomeActivity and, only while that activity still
 * has a single page, posts a SlideRefreshRunnable to it.
 */
package com.weltetia.app.mall.home;

import com.weltetia.app.mall.home.slide.SlidingDataCallback;
import com.weltetia.app.mall.utils.Log;

class HomeUpdateListener implements SlidingDataCallback {
    final HomeActivity activity;

    HomeUpdateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlidingDataReady() {
        if (Log.D) Log.d(activity.logTag, "onUpdata..... -->> ");
        if (1 == activity.pageCount) {
            activity.post(new SlideRefreshRunnable(this));
        }
    }

}
