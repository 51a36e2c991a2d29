/*
 * Handles a tap on one row of the address list by reading the "Id" of the JSON object at the
 * captured position in the activity's shared address list, and passing that id on to the address
 * selection step.
 */
package com.weltetia.app.mall.shopping;

import org.json.JSONException;

class AddrItemClickListener implements android.view.View.OnClickListener {
    /**
     * Indexes EasyGoAddrListActivity.addressList and is fixed when the row's listener is built.
     */
    private final int position;
    final EasyGoAddrListAdapter holder;
    AddrItemClickListener(final EasyGoAddrListAdapter adapter, final int position) {
        this.holder = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(final android.view.View v) {
        try {
            EasyGoAddrListActivity.selectAddress(this.holder.holder.activity, EasyGoAddrListActivity.addressList.getJSONObject(this.position).get("Id").toString());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
