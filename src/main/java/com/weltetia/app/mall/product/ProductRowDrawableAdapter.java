/*
 * Lists product rows through MySimpleAdapter and sets a background drawable for every row,
 * alternating by position.
 */
package com.weltetia.app.mall.product;

import android.view.View;
import android.view.ViewGroup;

import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class ProductRowDrawableAdapter extends MySimpleAdapter {

    final ProductListLoader owner;

    ProductRowDrawableAdapter(ProductListLoader loader, MyActivity context, List<?> adapterData, int layoutResourceId, String[] from, int[] to) {
        super(context, adapterData, layoutResourceId, from, to);
        owner = loader;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // odd and even rows get alternating background drawables
        View view = super.getView(position, convertView, parent);
        // Odd positions 1, 3, … get the drawable named product_list_even_row, and positions 0, 2,
        // … get product_list_odd_row. Each call sets one, so recycled rows are always restyled.
        if ((position % 2) == 1) {
            view.setBackgroundResource(R.drawable.product_list_even_row);
        } else {
            view.setBackgroundResource(R.drawable.product_list_odd_row);
        }
        return view;
    }
}
