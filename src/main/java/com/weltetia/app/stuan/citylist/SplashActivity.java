/*
 * Shows a welcome screen at launch and prepares analytics, login state and, when a network is
 * available, server time. After a fixed delay it opens the main tabs screen and closes itself.
 * SplashFinishTask and SplashAnimationListener both end in that same start-and-finish step. The
 * pending task is cancelled in onDestroy so it cannot fire after the splash is gone.
 */
package com.weltetia.app.stuan.citylist;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.BaseSplashActivity;
import com.weltetia.app.stuan.util.AnalyticsHelper;
import com.weltetia.app.stuan.util.ServerTimeUtil;

public class SplashActivity extends BaseSplashActivity {

    private Animation fadeOutAnimation;
    private Handler handler;
    private Runnable finishRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsHelper.start(this);

        setContentView(R.layout.activity_welcome_splash);

        LoginActivity.init(this, null, -1);

        MyApplication app = (MyApplication) getApplication();

        app.initLoginInfo();

        if (app.isNetworkConnected()) {
            ServerTimeUtil.syncServerTime(this);
        }

        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        // Keeps the faded-out state after the animation ends instead of snapping back to full
        // opacity.
        fadeOutAnimation.setFillAfter(true);

        handler = new Handler();
        finishRunnable = new SplashFinishTask(this);
        fadeOutAnimation.setAnimationListener(new SplashAnimationListener(this));

        handler.removeCallbacks(finishRunnable);

        // The Handler was built on the main thread, so SplashFinishTask runs there about 2000 ms
        // from now; this delay is how long the splash stays up.
        handler.postDelayed(finishRunnable, 2000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(finishRunnable);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        AnalyticsHelper.pause(this);

        super.onPause();
    }

    @Override
    protected void onResume() {
        AnalyticsHelper.resume(this);

        super.onResume();
    }

}
