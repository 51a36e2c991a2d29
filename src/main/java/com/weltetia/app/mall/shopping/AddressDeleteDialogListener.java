/*
 * Button listener for an address dialog: any button passes the held address to the activity's
 * modifyAddress and then cancels the dialog.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

import com.weltetia.app.mall.entity.UserAddress;

/**
 * 收货地址对话框的按钮监听，处理该收货地址后关闭对话框
 */
class AddressDeleteDialogListener implements DialogInterface.OnClickListener {
    final EditOrderAddressListActivity activity;

    AddressDeleteDialogListener(EditOrderAddressListActivity activity, UserAddress address) {
        this.activity = activity;
        this.address = address;
    }

    private final UserAddress address;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so every button of the dialog takes this same path.
        activity.modifyAddress(address);
        dialog.cancel();
    }
}
