/*
 * Opens a payment URL in WebActivity on run, with the URL passed as the "url" extra.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;

import com.weltetia.app.mall.WebActivity;

class OpenWebUrlRunnable implements Runnable {
    final PayUrlListener owner;

    OpenWebUrlRunnable(PayUrlListener owner, String url) {
        this.owner = owner;
        url$ = url;
    }

    private final String url$;

    public void run() {
        // The activity is reached through the listener's OrderActionHandler; its application
        // context builds the intent, and the activity itself starts it.
        Intent intent = new Intent(owner.owner.activity.getApplicationContext(), WebActivity.class);
        intent.putExtra("url", url$);
        owner.owner.activity.startActivity(intent);
    }

}
