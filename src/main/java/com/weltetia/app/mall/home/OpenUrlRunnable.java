/*
 * Opens a URL in WebActivity within the activity's frame, reaching that activity through the
 * GroupBuyUrlListener owner's listener field; the URL goes in the "url" extra.
 */
package com.weltetia.app.mall.home;

import android.content.Intent;

import com.weltetia.app.mall.WebActivity;

class OpenUrlRunnable implements Runnable {
    final GroupBuyUrlListener owner;
    private final String url;

    OpenUrlRunnable(final GroupBuyUrlListener owner, final String openUrl) {
        this.owner = owner;
        this.url = openUrl;
    }

    @Override
    public void run() {
        Intent intent = new Intent(owner.listener.activity, WebActivity.class);
        intent.putExtra("url", url);
        owner.listener.activity.startActivityInFrame(intent);
    }
}
