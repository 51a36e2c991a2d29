/*
 * When run, hands the parsed list of order stats to the mine fragment's addOrderStats, after
 * OrderInfoListener has posted it.
 */
package com.weltetia.app.stuan.home;

import java.util.List;

class OrderStatUpdateRunnable implements Runnable {

    final OrderInfoListener listener;
    private final List items;

    OrderStatUpdateRunnable(OrderInfoListener orderInfoListener,
            List list) {
        listener = orderInfoListener;
        items=list;
    }

    @Override
    public void run() {
		listener.fragment.addOrderStats(items);
    }
}
