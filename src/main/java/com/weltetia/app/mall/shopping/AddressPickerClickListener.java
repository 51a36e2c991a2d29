/*
 * Routes clicks on the address form's region fields to the matching picker. Each level has a text
 * view and a button, and either one opens the same picker with its Chinese title.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class AddressPickerClickListener implements View.OnClickListener
{
    final EditOrderAddressActivity activity;
    
    AddressPickerClickListener(EditOrderAddressActivity activity)
	{
        this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        // Views are compared by identity, so only the activity's own fields match, and any other
        // view is ignored.
        if (v == activity.provinceText || v == activity.provinceButton) {
            activity.showProvincePicker("选择省份");
        } else if (v == activity.cityText || v == activity.cityButton) {
            activity.showCityPicker("选择城市");
        } else if (v == activity.districtText || v == activity.districtButton) {
            activity.showDistrictPicker("选择地区");
        } else if (v == activity.townText || v == activity.townButton) {
            EditOrderAddressActivity.showTownPicker(activity, "选择城镇");
        }
    }
}
