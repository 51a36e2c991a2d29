/*
 * Calls notifyDataSetChanged on OrderCommodityActivity's adapter so the commodity list is redrawn
 * from its current data.
 */
package com.weltetia.app.mall.shopping;

class OrderCommodityRefreshRunnable implements Runnable {
    final OrderCommodityActivity activity;

    OrderCommodityRefreshRunnable(OrderCommodityActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.adapter.notifyDataSetChanged();
    }
}
