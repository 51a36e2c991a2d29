/*
 * Posted by UrlCompleteListener to open WebActivity in the activity's frame, passing the resolved
 * address as the "url" extra.
 */
package com.weltetia.app.mall.home.slide;

import android.content.Intent;

import com.weltetia.app.mall.WebActivity;

class OpenWebRunnable implements Runnable {
    final UrlCompleteListener callback;
    private final String url;

    OpenWebRunnable(UrlCompleteListener callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        // The activity is reached through the chain callback.listener.section, so every link and
        // the loader's activity must be non-null when this runs.
        Intent intent = new Intent(callback.listener.section.activity, WebActivity.class);
        intent.putExtra("url", url);
        callback.listener.section.activity.startActivityInFrame(intent);
    }
}
