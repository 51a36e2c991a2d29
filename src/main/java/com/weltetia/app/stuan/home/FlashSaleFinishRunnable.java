/*
 * Stops the home list's pull-to-refresh animation; the flash-sale handler posts it 1200 ms after a
 * request finishes.
 */
package com.weltetia.app.stuan.home;

/** 延迟结束列表的刷新 */
class FlashSaleFinishRunnable implements Runnable {

    final FlashSaleResponseHandler responseHandler;

    FlashSaleFinishRunnable(FlashSaleResponseHandler responseHandler1) {
        responseHandler = responseHandler1;
    }

    @Override
    public void run() {
        responseHandler.fragment.listView.stopRefresh();
    }
}
