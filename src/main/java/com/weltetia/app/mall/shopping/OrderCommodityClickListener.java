/*
 * Click handler that opens OrderCommodityActivity, building the intent from FillOrderActivity's
 * context field and starting it from the activity.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;

class OrderCommodityClickListener implements View.OnClickListener {
    final FillOrderActivity activity;

    OrderCommodityClickListener(FillOrderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity.context,
                OrderCommodityActivity.class);
        activity.startActivity(intent);
    }
}
