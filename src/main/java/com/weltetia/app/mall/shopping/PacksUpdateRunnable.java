/*
 * Calls showPacks on the activity held by the given PacksUpdateListener, after that listener's
 * onEnd has stored packsData.
 */
package com.weltetia.app.mall.shopping;

class PacksUpdateRunnable implements Runnable {
    final PacksUpdateListener listener;

    PacksUpdateRunnable(PacksUpdateListener packsUpdateListener) {
        this.listener = packsUpdateListener;
    }

    public void run() {
        this.listener.activity.showPacks();
    }
}
