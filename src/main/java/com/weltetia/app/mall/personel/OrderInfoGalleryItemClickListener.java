/*
 * Opens an order's detail when any item in its product gallery is clicked. The gallery position
 * that was clicked is ignored: the Product is read from the outer order list at the row position
 * captured when the row was bound, so every picture in a row leads to the same order.
 */
package com.weltetia.app.mall.personel;

import android.view.View;
import android.widget.AdapterView;

import com.weltetia.app.mall.entity.Product;

class OrderInfoGalleryItemClickListener implements AdapterView.OnItemClickListener {
    final OrderInfoListAdapter parent;

    OrderInfoGalleryItemClickListener(OrderInfoListAdapter parent, AdapterView listView, int position) {
        this.parent = parent;
        listView$ = listView;
        position$ = position;
    }

    private final AdapterView listView$;
    private final int position$;

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Product product = (Product) listView$.getAdapter().getItem(position$);
        this.parent.parent.activity.checkDetail(product);
    }

}
