/*
 * Title bar handler for the address list. The left button finishes the activity. The right button
 * opens EditOrderAddressActivity with PageType 1 and request code 1, the same request code used
 * when an existing address is edited.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;

import com.weltetia.app.stuan.ui.StuanTitle;

/**
 * 管理收货地址页面title的监听，处理用户点击返回和右侧按钮的事件
 */
class AddressListTitleListener implements StuanTitle.TitleBarListener {
    final EditOrderAddressListActivity activity;

    AddressListTitleListener(EditOrderAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(activity, EditOrderAddressActivity.class);
        intent.putExtra("PageType", 1);
        activity.startActivityForResultNoException(intent, 1);
    }
}
