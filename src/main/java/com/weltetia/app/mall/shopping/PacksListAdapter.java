/*
 * Binds pack product rows through MySimpleAdapter, then alternates the row backgrounds and makes
 * each row open its product's detail page through PackItemClickListener.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.view.ViewGroup;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class PacksListAdapter extends MySimpleAdapter {
    final PacksListActivity activity;

    PacksListAdapter(PacksListActivity activity, MyActivity myActivity, List data, int resource, String[] from, int[] to) {
        super(myActivity, data, resource, from, to);
        this.activity = activity;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // Odd positions get the even-row drawable because position 1 is the second row when
        // counting from one.
        if (position % 2 == 1) {
            v.setBackgroundResource(R.drawable.product_list_even_row);
        } else {
            v.setBackgroundResource(R.drawable.product_list_odd_row);
        }
        Product product = (Product) getItem(position);
        // A new listener is set on every call, so a recycled view always opens the product now at
        // its position.
        v.setOnClickListener(new PackItemClickListener(this, product));
        return v;
    }
}
