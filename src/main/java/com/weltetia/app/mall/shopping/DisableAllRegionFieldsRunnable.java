/*
 * Disables the text view and button of all four region levels and shows the loading text in each,
 * putting the whole region form into its loading state.
 */
package com.weltetia.app.mall.shopping;

class DisableAllRegionFieldsRunnable implements Runnable
{
	final EditOrderAddressActivity activity;
	
	DisableAllRegionFieldsRunnable(EditOrderAddressActivity activity)
	{
	    this.activity = activity;
	}
	
	@Override
	public void run() {
        // Province is included here, unlike DisableRegionFieldsRunnable, which leaves it enabled.
        activity.districtText.setEnabled(false);
        activity.districtButton.setEnabled(false);
        activity.cityText.setEnabled(false);
        activity.cityButton.setEnabled(false);
        activity.provinceText.setEnabled(false);
        activity.provinceButton.setEnabled(false);
        activity.townText.setEnabled(false);
        activity.townButton.setEnabled(false);
        activity.districtText.setText("正在加载...");
        activity.cityText.setText("正在加载...");
        activity.provinceText.setText("正在加载...");
        activity.townText.setText("正在加载...");
	}
}
