/*
 * Hides the no-data view of the activity owned by the given order list loader, with no null or
 * visibility check first.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

class HideOrderListLoadingRunnable implements Runnable {
	final MyOrderListActivity.OrderListLoader	owner;

	HideOrderListLoadingRunnable(MyOrderListActivity.OrderListLoader owner) {
		this.owner = owner;
	}

	public void run() {
		owner.activity.noDataView.setVisibility(View.GONE);
	}

}
