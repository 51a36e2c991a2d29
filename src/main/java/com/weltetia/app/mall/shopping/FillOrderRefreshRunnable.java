/*
 * Wraps FillOrderActivity.refresh in a Runnable, so a refresh can be posted or scheduled as a
 * task.
 */
package com.weltetia.app.mall.shopping;

class FillOrderRefreshRunnable implements Runnable {
    final FillOrderActivity activity;

    FillOrderRefreshRunnable(FillOrderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.refresh();
    }
}
