/*
 * Opens the order list screen for one order-stat entry, passing its function id and a title taken
 * from its name.
 */
package com.weltetia.app.stuan.home;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.entity.JdOrderStat;
import com.weltetia.app.mall.personel.MyOrderInfoListActivity;

class OrderStatClickListener implements View.OnClickListener {

    final StMineFragment fragment;
    private final JdOrderStat stat;

    OrderStatClickListener(StMineFragment stMineFragment,
            JdOrderStat jdOrderStat) {
        super();
        fragment = stMineFragment;
        stat = jdOrderStat;
    }

    @Override
    public void onClick(View paramView) {
        Intent intent = new Intent(fragment.context, MyOrderInfoListActivity.class);
        intent.putExtra("functionId", stat.getFunctionId());
        // The name "全部订单" is shown with the title "最近订单"; every other name is passed unchanged.
        intent.putExtra("title", stat.getName().equals("全部订单") ? "最近订单" : stat.getName());
        fragment.startActivity(intent);
    }
}
