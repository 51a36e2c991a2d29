/*
 * Redraws the mode 1 region, then the stock, then the buy state on productActivity after a region
 * reload with code 0.
 */
package com.weltetia.app.mall.product;

class StockRefreshRunnable implements Runnable {
  final StockRefreshCallback stockCallback;

  StockRefreshRunnable(StockRefreshCallback stockRefreshCallback) {
    stockCallback = stockRefreshCallback;
  }

  public void run() {
    stockCallback.selectListener.productActivity.showMode1Region();
    stockCallback.selectListener.productActivity.showStock();
    stockCallback.selectListener.productActivity.updateBuyState();
  }
}
