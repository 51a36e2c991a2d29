package com.weltetia.app.stuan.home;

/** Shows the price and the stock of the chosen province and city. */
class StockModeRunnable implements Runnable {

    final StDetailFragment fragment;

    StockModeRunnable(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateStockInfo();
    }
}
