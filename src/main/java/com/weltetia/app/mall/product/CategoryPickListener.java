/*
 * Handles a pick in the category choice dialog. It shows the chosen name in red on the filter row,
 * records the value and index at that position in the SearchFilter, then closes the dialog.
 */
package com.weltetia.app.mall.product;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import com.weltetia.app.mall.entity.SearchFilter;
import com.weltetia.app.mall.utils.Log;

 class CategoryPickListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int order) {
        if (Log.D) {
            Log.d("SearchFilterActivity", " -->> onItemClick CATEGORY :" + order);
        }
        // The label comes from the activity's categoryNames, not from the filter's labels, so that
        // array must line up index by index with filter.getValues().
        valueView.setText(owner.categoryNames[order]);
        valueView.setTextColor(Color.RED);
        filter.setSelectedItem(filter.getValues()[order]);
        filter.setFilterType(order);
        dialog.dismiss();
    }

    final SearchFilterActivity  owner;
    
    private final TextView      valueView;
    private final SearchFilter  filter;

    CategoryPickListener(SearchFilterActivity owner, final TextView valueView, final SearchFilter filter) {
        this.owner = owner;
        this.valueView = valueView;
        this.filter = filter;
    }

}
