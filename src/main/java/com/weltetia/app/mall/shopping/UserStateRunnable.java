/*
 * Switches the user section of the fill-order screen between its empty and filled states. A null
 * user name in LastOrderInfo.userInfo shows the empty state; otherwise the user info is shown and
 * the payment type from LastOrderInfo.paymentInfo is applied.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.LastOrderInfo;

/**
 * 设置一些登录和未登录的情况下显示的控件
 */
class UserStateRunnable implements Runnable {
    final FillOrderActivity activity;

    UserStateRunnable(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (LastOrderInfo.userInfo.getUserName() == null) {
            activity.showEmptyUserInfo();
            activity.updateEmptyUserState();
        } else {
            activity.updateUserState();
            activity.showUserInfo();
            // 设置支付方式
            activity.setPaymentType(LastOrderInfo.paymentInfo.payType);
        }
    }
}
