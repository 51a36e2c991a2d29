package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.entity.UserAddress;

/**
 * 收货地址列表的适配器中，长按每一项地址，弹出dialog，提供修改和删除两个选项
 */
class AddressItemLongClickListener implements View.OnLongClickListener {
    final AddressListAdapter adapter;

    AddressItemLongClickListener(AddressListAdapter adapter, UserAddress address) {
        this.adapter = adapter;
        this.address = address;
    }

    private final UserAddress address;

    @Override
    public boolean onLongClick(View v) {
        adapter.activity.showAddressActionDialog(address);
        // Returning true consumes the long press, so the view does not run its click on release.
        return true;
    }
}
