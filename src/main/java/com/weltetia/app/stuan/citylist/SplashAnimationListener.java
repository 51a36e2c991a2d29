/*
 * Animation callback for the splash: when the fade-out ends, it opens the main tabs screen and
 * finishes the splash activity; start and repeat events are ignored.
 */
package com.weltetia.app.stuan.citylist;

import android.view.animation.Animation;

import com.weltetia.app.stuan.home.MainTabsFragmentActivity;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity act) {
        activity = act;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        MainTabsFragmentActivity.start(activity);
        activity.finish();
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
