package com.weltetia.app.stuan.home;

/** Redraws the quantity against the limit of the deal. */
class UpdateCountRunnable implements Runnable {

    final StDetailFragment fragment;

    UpdateCountRunnable(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateQuantity(fragment.quantity);
    }
}
