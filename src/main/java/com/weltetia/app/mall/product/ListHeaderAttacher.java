/*
 * Puts the activity's header view at the top of a list and then gives the list its adapter.
 */
package com.weltetia.app.mall.product;

import android.widget.ListAdapter;
import android.widget.ListView;

class ListHeaderAttacher implements Runnable {

    private final ListView listView;

    private final ListAdapter adapter;

    final OrderCommentDetailLoader owner;

    ListHeaderAttacher(OrderCommentDetailLoader loader, ListView listView2, ListAdapter priceIntroductionAdapter) {
        owner = loader;
        listView = listView2;
        adapter = priceIntroductionAdapter;
    }

    public void run() {
        // The padding values are raw pixels, 10 on every side.
        owner.activity.headerView.setPadding(10, 10, 10, 10);
        // The header goes in before setAdapter; older ListView releases refuse addHeaderView once
        // an adapter is set.
        listView.addHeaderView(owner.activity.headerView);
        listView.setAdapter(adapter);
    }
}
