/*
 * Handles a pick in the region choice dialog. It updates the row text and the SearchFilter the way
 * the other pick listeners do. It then adds or removes the stock filter row in the activity's
 * list, depending on whether index 0 or a later region is chosen. Finally it saves the choice to
 * shared preferences, which SearchFilterAdapter reads back for category 2 rows.
 */
package com.weltetia.app.mall.product;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import com.weltetia.app.mall.entity.SearchFilter;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.Log;

 class RegionPickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int order) {
            if (Log.D) {
                Log.d("SearchFilterActivity", " -->> onItemClick REGION :" + order);
                Log.d("SearchFilterActivity", " -->> searchFilter.getValueList()[which] REGION :" + filter.getLabels()[order]);
                for (int i = 0; i < filter.getLabels().length; i++) {
                    Log.d("SearchFilterActivity", " -->> searchFilter.getValueList() REGION :" + filter.getLabels()[i]);
                }
            }
            valueView.setText(filter.getLabels()[order]);
            valueView.setTextColor(Color.RED);
            filter.setSelectedItem(filter.getValues()[order]);
            filter.setFilterType(order);
            dialog.dismiss();
            // the stock filter row sits at index 2 only while a region is picked
            boolean updateStock = false;
            // Example: moving from index 0 to index 3 with no extra row inserts the stock row at
            // position 2 and sets hasExtraFilter. Picking 5 afterwards finds the flag set and adds
            // nothing more.
            if (order != 0 && !owner.hasExtraFilter) {
                owner.hasExtraFilter = true;
                owner.filters.add(2, owner.getStockFilterItem());
                owner.adapter.notifyDataSetChanged();
                updateStock = true;
            }
            // Index 0 counts as no region, so picking it drops the stock row again. hasExtraFilter
            // keeps each add paired with exactly one remove at the same position.
            if (order == 0 && owner.hasExtraFilter) {
                owner.hasExtraFilter = false;
                owner.filters.remove(2);
                owner.adapter.notifyDataSetChanged();
                updateStock = true;
            }
            // The stock item is checked again on every pick, whether or not its row was just
            // added.
            owner.getStockFilterItem().setChecked(true);
            // When the list shape did not change, invalidating the adapter makes the rows redraw
            // with the new checkbox state.
            if (!updateStock) {
                owner.adapter.notifyDataSetInvalidated();
            }
            // Index 0 clears the saved region, name and index and turns the remember flag off. Any
            // other index stores value, label and index, sets the flag, and also writes the value
            // and label as province id and name.
            if (order == 0) {
                CommonUtil.setRegionSharedPreferences("");
                CommonUtil.setRegionNamePreferences("");
                CommonUtil.setSelectedOrderSharedPreferences(0);
                CommonUtil.setRememberStateSharedPreferences(false);
            } else {
                CommonUtil.setRegionSharedPreferences(filter.getValues()[order]);
                CommonUtil.setRegionNamePreferences(filter.getLabels()[order]);
                CommonUtil.setSelectedOrderSharedPreferences(order);
                CommonUtil.setRememberStateSharedPreferences(true);
                CommonUtil.setProvinceIDToSharedPreferences(filter.getValues()[order]);
                CommonUtil.setProvinceNameToSharedPreferences(filter.getLabels()[order]);
            }
        }

        final SearchFilterActivity owner;
        private final SearchFilter  filter;
        private final TextView      valueView;

        RegionPickListener(SearchFilterActivity owner, final SearchFilter filter, final TextView valueView) {
            this.owner = owner;
            this.filter = filter;
            this.valueView = valueView;
        }


    }
