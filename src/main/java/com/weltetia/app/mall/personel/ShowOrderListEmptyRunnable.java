/*
 * Puts the order list screen into its empty state by hiding the order list view and showing the
 * no-data view.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

class ShowOrderListEmptyRunnable implements Runnable {
    final MyOrderListActivity activity;

    ShowOrderListEmptyRunnable(MyOrderListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.orderListView.setVisibility(View.GONE);
        activity.noDataView.setVisibility(View.VISIBLE);
    }

}
