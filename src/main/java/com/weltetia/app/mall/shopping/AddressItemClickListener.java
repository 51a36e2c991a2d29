/*
 * Click handler for one address row. When the activity's canSelectAddress accepts the address, the
 * handler selects it, sets result code 1 and finishes the activity. Otherwise the click does
 * nothing.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.entity.UserAddress;

/**
 * 收货地址列表的适配器中，单击每一项收货地址，则选中该项
 */
class AddressItemClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;

    AddressItemClickListener(AddressListAdapter adapter, UserAddress address) {
        this.adapter = adapter;
        this.address = address;
    }

    private final UserAddress address;

    @Override
    public void onClick(View v) {
        if (adapter.activity.canSelectAddress(address)) {
            adapter.activity.selectAddress(address);
            adapter.activity.setResult(1);
            adapter.activity.finish();
        }
    }
}
