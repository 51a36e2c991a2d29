/*
 * List adapter for the search filter screen with two row types. The stock row is shown as a
 * checkbox bound to the activity's stock item. Filter rows are built by the parent adapter, then
 * filled with the filter name and its current choice. When no choice is set, a remembered region
 * or category 4 selection is restored from shared preferences and written back into the
 * SearchFilter. Filter rows alternate backgrounds by position.
 */
package com.weltetia.app.mall.product;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltetia.app.mall.entity.SearchFilter;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class SearchFilterAdapter extends MySimpleAdapter {
    public int getItemViewType(int position) {
        // Type 0 is the stock row and type 1 every other row. Both must stay below the count of 2
        // from getViewTypeCount, so recycled views are matched to their own type.
        return getItem(position) instanceof SearchFilterActivity.StockFilterItem ? 0 : 1;
    }

    public View getView(final int position, View resultView, ViewGroup parent) {
        View returnView;
        if (getItemViewType(position) == 0) {// stockItem
            final RelativeLayout stockItemView;
            // A reused view comes from the same type 0, so it can be cast straight to the stock
            // row layout.
            if (resultView == null) {
                stockItemView = (RelativeLayout) ImageUtil.inflate(R.layout.product_filter_list_ishave_item, null);
                returnView = stockItemView;
            } else {
                stockItemView = (RelativeLayout) resultView;
                returnView = resultView;
            }
            final CheckBox checkBox = (CheckBox) stockItemView.findViewById(R.id.product_filter_checkbox);
            // The checked state is set before the new listener is attached. On a reused box the
            // earlier listener may fire, but it writes the same value back to the same stock item.
            checkBox.setChecked(owner.getStockFilterItem().isChecked());
            // A fresh listener replaces the one from the view's earlier use on every bind.
            checkBox.setOnCheckedChangeListener(new StockCheckedListener(this));
            if (Log.D) {
                Log.d(SearchFilterActivity.class.getName(), "getView()" + "ISHAVE_VIEW-->> ");
            }
        } else {
            final View ret = super.getView(position, resultView, parent);
            returnView = ret;
            // The same position indexes the activity's filters list, which must therefore stay in
            // the same order as the adapter's data.
            SearchFilter searchFilter = (SearchFilter) owner.filters.get(position);

            TextView menuView = (TextView) ret.findViewById(R.id.product_filter_menu);
            TextView valueView = (TextView) ret.findViewById(R.id.product_filter_choosed);

            menuView.setText(searchFilter.getFilterName());
            // A filter with no values or labels shows the hint text in black, and the text view is
            // disabled.
            if (searchFilter.getValues() == null || searchFilter.getLabels() == null) {

                valueView.setText(owner.getString(R.string.product_filter_hint));
                valueView.setTextColor(Color.BLACK);
                valueView.setEnabled(false);
            } else {
                if (Log.D) {
                    Log.d("SearchFilterActivity", " -->> getView :" + searchFilter.getFilterName());
                }
                // A stored index above 0 means a choice was already made, so the label at that
                // index is shown in red and nothing is restored.
                if (searchFilter.getFilterType() > 0) {
                    if (Log.D) {
                        Log.d("SearchFilterActivity", " -->> getValueList:" + searchFilter.getLabels()[searchFilter.getFilterType()]);
                    }
                    valueView.setTextColor(Color.RED);
                    valueView.setText(searchFilter.getLabels()[searchFilter.getFilterType()]);
                } else {
                    if (Log.D) {
                        Log.d("SearchFilterActivity", " -->> getValueList:" + searchFilter.getCategory());
                    }
                    // Category 2 with the remember flag set restores the saved index. For example,
                    // a saved order of 3 shows labels[3], selects values[3] and stores 3 as the
                    // filter type.
                    if (searchFilter.getCategory() == 2
                            && CommonUtil.getRememberStateSharedPreferences()) {
                        // restore the remembered region
                        valueView.setTextColor(Color.RED);
                        int order = CommonUtil.getSelectedOrderSharedPreferences();
                        if (Log.D) {
                            Log.d("SearchFilterActivity", " -->> getValueList region order:" + order);
                        }
                        valueView.setText(searchFilter.getLabels()[order]);
                        searchFilter.setSelectedItem(searchFilter.getValues()[order]);
                        searchFilter.setFilterType(order);
                    } else if (searchFilter.getCategory() == 4
                            && CommonUtil.getRememberStateSharedPreferences()) {

                        valueView.setTextColor(Color.RED);
                        // Category 4 restores the fixed index 1 rather than a saved one.
                        valueView.setText(searchFilter.getLabels()[1]);
                        searchFilter.setSelectedItem(searchFilter.getValues()[1]);
                        searchFilter.setFilterType(1);
                    } else if (searchFilter.getLabels().length > 0 && searchFilter.getValues().length > 0) {
                        // Otherwise, when there is at least one label and one value, index 0
                        // becomes the default and is shown in black.
                        valueView.setTextColor(Color.BLACK);
                        valueView.setText(searchFilter.getLabels()[0]);
                        searchFilter.setSelectedItem(searchFilter.getValues()[0]);
                        searchFilter.setFilterType(0);
                    }
                }
            }
            // Odd positions get the even-row drawable and even positions the odd-row one, so the
            // first row, position 0, uses the odd-row drawable.
            if (position % 2 == 1) {
                ret.setBackgroundResource(R.drawable.category_list_even_row);
            } else {
                ret.setBackgroundResource(R.drawable.category_list_odd_row);
            }
        }
        return returnView;
    }

    public int getViewTypeCount() {
        return 2;
    }

    final SearchFilterActivity owner;

    SearchFilterAdapter(SearchFilterActivity owner, MyActivity activity, List data, int resource, String[] from,
            int[] to) {
        super(activity, data, resource, from, to);
        this.owner = owner;
    }
}
