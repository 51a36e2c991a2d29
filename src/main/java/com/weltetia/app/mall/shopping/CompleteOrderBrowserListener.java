/*
 * Receives the URL that CommonUtil produces and passes it to the activity's post as an
 * OpenUrlRunnable, instead of handling it inside the callback.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.CommonUtil;

class CompleteOrderBrowserListener implements CommonUtil.BrowserUrlListener {
    final CompleteOrderActivity activity;

    CompleteOrderBrowserListener(CompleteOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String str) {
        activity.post(new OpenUrlRunnable(this, str));
    }
}
