/*
 * Shows the soon-detail activity's loading dialog if it is not already up; SkuLoadHandler posts
 * this to the activity's handler when its request starts.
 */
package com.weltetia.app.stuan.home;

class SkuCheckRunnable implements Runnable {
    final SkuLoadHandler parent;

    SkuCheckRunnable(SkuLoadHandler handler) {
        this.parent = handler;
    }
    
    @Override
    public void run() {
        if (!parent.activity.loadingDialog.isLoadingShown()) {
            parent.activity.loadingDialog.showLoading();
        }
    }
}
