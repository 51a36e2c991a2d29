/*
 * Handles the confirm button on the order-complete screen. When online payment is allowed, it logs
 * one analytics tag and starts payment; otherwise it logs a different tag and opens the full order
 * list.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.personel.MyOrderInfoListActivity;

class CompleteOrderClickListener implements View.OnClickListener {
    final CompleteOrderActivity activity;

    CompleteOrderClickListener(CompleteOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.canPayOnline()) {
            com.weltetia.app.stuan.util.AnalyticsHelper.startWithTag(activity,
                    "Complete_Order_Online_Pay");
            activity.payOnline();
        } else {
            com.weltetia.app.stuan.util.AnalyticsHelper.startWithTag(activity,
                    "Complete_Order_Confirm");
            // 跳转到我的定单页面
            Intent order = new Intent(activity, MyOrderInfoListActivity.class);
            order.putExtra("functionId", "allOrdersFunctionList");// 全部订单
            order.putExtra("title", "最近订单");
            activity.startActivity(order);
            // Finishing removes the completion screen from the back stack, so Back from the order
            // list does not return to it.
            activity.finish();
        }
    }

}
