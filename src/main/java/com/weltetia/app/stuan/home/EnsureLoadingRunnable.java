package com.weltetia.app.stuan.home;

/** Shows the loading view while a ware loads. */
class EnsureLoadingRunnable implements Runnable {

    final StDetailFragment fragment;

    EnsureLoadingRunnable(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.loadingOverlay.isShowing()) {
            fragment.loadingOverlay.show();
        }
    }
}
