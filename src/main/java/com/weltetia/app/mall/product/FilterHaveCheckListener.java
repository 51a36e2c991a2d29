/*
 * Copies each change of the in-stock checkbox to the have item reached through the adapter's
 * panel, so the state survives when the row view is recycled.
 */
package com.weltetia.app.mall.product;

import android.widget.CompoundButton;

class FilterHaveCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final FilterListAdapter adapter;
	
	FilterHaveCheckListener(FilterListAdapter adapter) {
	    this.adapter = adapter;
	}
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.outer.activity.getHaveItem().setChecked(isChecked);// 状态改变时改变对应FilterHaveItem的状态
    }
}
