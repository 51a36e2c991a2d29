/*
 * Puts the address editor into a loading state while area data is fetched. The county and town
 * inputs are disabled, and they and the area summary show a loading placeholder. It writes views,
 * so it must run on the UI thread.
 */
package com.weltetia.app.mall.shopping;

class LoadingStateRunnable implements Runnable
{
    final EditOrderAddressActivity activity;

    LoadingStateRunnable(EditOrderAddressActivity editOrderAddressActivity)
    {
        this.activity = editOrderAddressActivity;
    }

    public void run()
    {
        this.activity.countyText.setEnabled(false);
        this.activity.countyButton.setEnabled(false);
        this.activity.countyText.setText("正在加载...");
        this.activity.townText.setEnabled(false);
        this.activity.townButton.setEnabled(false);
        this.activity.townText.setText("正在加载...");
        this.activity.areaText.setText("正在加载...");
    }
}
