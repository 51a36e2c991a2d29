/*
 * Handles a pick in a choice dialog. It shows the picked label in red, stores only the index as
 * the SearchFilter's type, then closes the dialog.
 */
package com.weltetia.app.mall.product;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import com.weltetia.app.mall.entity.SearchFilter;
import com.weltetia.app.mall.utils.Log;

 class SimplePickListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int order) {
        if (Log.D) {
            Log.d("SearchFilterActivity", " -->> onItemClick CATEGORY :" + order);
        }
        valueView.setText(filter.getLabels()[order]);
        valueView.setTextColor(Color.RED);
        // Unlike ValuePickListener this does not set the selected value, so getSelectedItem keeps
        // whatever value it held before the pick.
        filter.setFilterType(order);
        dialog.dismiss();
    }

    final SearchFilterActivity  owner;
    private final TextView      valueView;
    private final SearchFilter  filter;

    SimplePickListener(SearchFilterActivity owner, final TextView valueView, final SearchFilter filter) {
        this.owner = owner;
        this.valueView = valueView;
        this.filter = filter;
    }

}
