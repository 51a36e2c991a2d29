/*
 * Opens the lottery URL in WebActivity inside the home activity's frame. It reaches that activity
 * through the listener and its click listener, and passes the URL as the "url" extra.
 */
package com.weltetia.app.mall.home;

import android.content.Intent;

import com.weltetia.app.mall.WebActivity;

class OpenLotteryUrlRunnable implements Runnable {
    final LotteryUrlListener listener;
    private final String url;

    OpenLotteryUrlRunnable(final LotteryUrlListener lotteryUrlListener, final String openUrl) {
        this.listener = lotteryUrlListener;
        this.url = openUrl;
    }

    @Override
    public void run() {
        Intent intent = new Intent(listener.lotteryClick.activity, WebActivity.class);
        intent.putExtra("url", url);
        listener.lotteryClick.activity.startActivityInFrame(intent);
    }
}
