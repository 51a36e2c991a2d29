/*
 * Keeps the activity's stock item in step with the stock row checkbox. The confirm listener later
 * reads the box's last state from that item.
 */
package com.weltetia.app.mall.product;

import android.widget.CompoundButton;

 class StockCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            owner.owner.getStockFilterItem().setChecked(isChecked);
        }

        final SearchFilterAdapter  owner;
        
        StockCheckedListener(SearchFilterAdapter owner) {
            this.owner = owner;
        }
    }
