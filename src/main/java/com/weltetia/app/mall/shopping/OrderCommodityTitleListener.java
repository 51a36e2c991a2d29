/*
 * Title-bar callbacks for OrderCommodityActivity: the left button finishes the activity, and the
 * right button does nothing.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.stuan.ui.StuanTitle;

class OrderCommodityTitleListener implements StuanTitle.TitleBarListener {
    final OrderCommodityActivity activity;

    OrderCommodityTitleListener(OrderCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        this.activity.finish();
    }

    @Override
    public void onRightClick() {
    }
}
