/*
 * Handles a choice from the address action dialog. Item 0 opens EditOrderAddressActivity for the
 * held address with request code 1, item 1 asks the activity to delete it, and any choice closes
 * the dialog.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;
import android.content.Intent;

import com.weltetia.app.mall.entity.UserAddress;

/**
 * 编辑地址对话框的监听器，处理修改、删除收货地址的点击事件
 */
class AddressActionDialogListener implements
        DialogInterface.OnClickListener {
    final EditOrderAddressListActivity activity;

    AddressActionDialogListener(EditOrderAddressListActivity activity, UserAddress address) {
        this.activity = activity;
        this.address = address;
    }

    private final UserAddress address;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped item; any index other than 0 or 1 only dismisses the
        // dialog.
        if (which == 0) {
            // 修改收货地址
            Intent intent = new Intent(activity, EditOrderAddressActivity.class);
            intent.putExtra("PageType", 3); // 修改现有地址
            intent.putExtra("UserAddress", address);
            activity.startActivityForResultNoException(intent, 1);
        } else if (which == 1) {
            // 删除收货地址
            activity.deleteAddress(address);
        }
        dialog.dismiss();
    }
}
