package com.weltetia.app.stuan.home;

/** The ware has loaded: the loading view closes and the content shows. */
class LoadDataRunnable implements Runnable {

    final StDetailFragment fragment;

    LoadDataRunnable(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.loadingOverlay.isShowing()) {
            fragment.loadingOverlay.dismiss();
        }
    }
}
