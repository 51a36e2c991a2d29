/*
 * Disables the city, district and town views and buttons, and sets them and the full address text
 * to the loading text. The province field is left as it was, so it can still be picked.
 */
package com.weltetia.app.mall.shopping;

class DisableRegionFieldsRunnable implements Runnable
{
    final EditOrderAddressActivity activity;
    
    DisableRegionFieldsRunnable(EditOrderAddressActivity activity)
	{
	    this.activity = activity;
	}
	
	@Override
	public void run() {
        activity.districtText.setEnabled(false);
        activity.districtButton.setEnabled(false);
        activity.cityText.setEnabled(false);
        activity.cityButton.setEnabled(false);
        activity.townText.setEnabled(false);
        activity.townButton.setEnabled(false);
        activity.townText.setText("正在加载...");
        activity.districtText.setText("正在加载...");
        activity.cityText.setText("正在加载...");
        activity.addressText.setText("正在加载...");
	}
}
