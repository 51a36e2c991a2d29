package com.weltetia.app.mall.shopping;

import android.view.View;

/**
 * 收货地址列表加载完成后，更新用户界面
 */
class AddressListRefreshTask implements Runnable {
    final EditOrderAddressListActivity activity;
    AddressListRefreshTask(EditOrderAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With rows present, the list is refreshed and shown. With zero rows, the list is still
        // refreshed and only emptyView is shown.
        if (activity.adapter.getCount() > 0) {
            // 有数据时刷新列表
            activity.adapter.notifyDataSetChanged();
            activity.emptyView.setVisibility(View.INVISIBLE);
            activity.addressListView.setVisibility(View.VISIBLE);
        } else {
            activity.adapter.notifyDataSetChanged();
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.addressListView.setVisibility(View.INVISIBLE);
        }
    }
}
