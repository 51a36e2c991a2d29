/*
 * Hides the order list screen's no-data view on run, but only when that view exists and is
 * currently shown.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

class HideOrderListEmptyRunnable implements Runnable {
    final MyOrderListActivity activity;

    HideOrderListEmptyRunnable(MyOrderListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // isShown is false when the view or an ancestor is hidden or it is not attached, so then
        // nothing is changed.
        if ((null != activity.noDataView && activity.noDataView.isShown())) {
            activity.noDataView.setVisibility(View.GONE);
        }
    }

}
