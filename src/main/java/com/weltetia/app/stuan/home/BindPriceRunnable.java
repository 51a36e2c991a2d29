package com.weltetia.app.stuan.home;

/**
 * Binds the loaded ware: its colour and size options, and its name where the deal gave no title.
 */
class BindPriceRunnable implements Runnable {

    final StDetailFragment fragment;

    BindPriceRunnable(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showSkuOptions();
        if (fragment.title == null) {
            fragment.introText.setText(fragment.product.getName());
        }
    }
}
