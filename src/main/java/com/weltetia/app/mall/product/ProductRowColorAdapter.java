/*
 * Lists rows through MySimpleAdapter and sets a background color for every row, alternating
 * between odd and even positions.
 */
package com.weltetia.app.mall.product;

import android.view.View;
import android.view.ViewGroup;

import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class ProductRowColorAdapter extends MySimpleAdapter {

    final OrderCommentDetailLoader owner;

    ProductRowColorAdapter(OrderCommentDetailLoader loader, MyActivity context, List<?> adapterData, int layoutResourceId, String[] from, int[] to) {
        super(context, adapterData, layoutResourceId, from, to);
        owner = loader;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // odd and even rows get alternating background colors
        View view = super.getView(position, convertView, parent);
        // Positions 1, 3, 5… take product_odd_row and positions 0, 2, 4… take product_even_row.
        // Both branches set a color, so a recycled view never keeps the previous row's background.
        if ((position % 2) == 1) {
            view.setBackgroundResource(R.color.product_odd_row);
        } else {
            view.setBackgroundResource(R.color.product_even_row);
        }
        return view;
    }
}
