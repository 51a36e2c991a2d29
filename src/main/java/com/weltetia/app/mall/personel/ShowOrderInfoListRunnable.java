/*
 * Puts the order info screen into its empty state by hiding the order list view and showing the
 * no-data view.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

class ShowOrderInfoListRunnable implements Runnable {
	final MyOrderInfoListActivity.OrderListLoader	parent;

	ShowOrderInfoListRunnable(MyOrderInfoListActivity.OrderListLoader parent) {
		this.parent = parent;
	}

	public void run() {
		parent.activity.orderListView.setVisibility(View.GONE);
		parent.activity.noDataView.setVisibility(View.VISIBLE);
	}

}
