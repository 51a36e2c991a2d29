/*
 * Shows the discussion error text as a long toast on the given activity.
 * DiscussImageUploadListener.onError posts it through activity.post rather than showing the toast
 * directly.
 */
package com.weltetia.app.mall.personel;

import android.widget.Toast;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.stmall.R;

class DiscussErrorToastTask implements Runnable {
    final DiscussImageUploadListener listener;
    private final WebActivity activity;

    DiscussErrorToastTask(DiscussImageUploadListener listener, WebActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.discuss_error_alert, Toast.LENGTH_LONG).show();
    }
}
