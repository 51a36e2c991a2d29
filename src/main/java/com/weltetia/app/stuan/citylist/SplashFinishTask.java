/*
 * Delayed task posted by the splash screen that opens the main tabs screen and then finishes the
 * splash activity.
 */
package com.weltetia.app.stuan.citylist;

import com.weltetia.app.stuan.home.MainTabsFragmentActivity;

class SplashFinishTask implements Runnable {
    final SplashActivity activity;

    SplashFinishTask(SplashActivity act) {
        activity = act;
    }

    public void run() {
        MainTabsFragmentActivity.start(activity);
        activity.finish();
    }
}
