/*
 * Click handler for a row's modify button: it hands the row's address to the activity's
 * modifyAddress, the same call the address dialog listener makes.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.entity.UserAddress;

/**
 * 收货地址列表的适配器中，点击修改图标按钮，修改当前的收货地址
 */
class AddressItemModifyListener implements View.OnClickListener {
    final AddressListAdapter adapter;

    AddressItemModifyListener(AddressListAdapter adapter, UserAddress address) {
        this.adapter = adapter;
        this.address = address;
    }

    private final UserAddress address;

    @Override
    public void onClick(View v) {
        adapter.activity.modifyAddress(address);
    }
}
