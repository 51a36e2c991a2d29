/*
 * Handles a pick in a choice dialog. It shows the picked label in red, records both the value at
 * that index and the index itself in the SearchFilter, then dismisses the dialog.
 */
package com.weltetia.app.mall.product;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import com.weltetia.app.mall.entity.SearchFilter;

 class ValuePickListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int order) {
        valueView.setText(filter.getLabels()[order]);
        valueView.setTextColor(Color.RED);
        // One index reads both labels and values, so values needs at least as many entries as
        // labels.
        filter.setSelectedItem(filter.getValues()[order]);
        filter.setFilterType(order);
        dialog.dismiss();
    }

    final SearchFilterActivity owner;
    private final TextView   valueView;
    private final SearchFilter filter;

    ValuePickListener(SearchFilterActivity owner, final TextView valueView, final SearchFilter filter) {
        this.owner = owner;
        this.valueView = valueView;
        this.filter = filter;
    }


}
