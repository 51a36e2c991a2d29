package com.weltetia.app.mall.personel;

import com.weltetia.app.stuan.home.MainTabsFragmentActivity;
import com.weltetia.app.stuan.ui.StuanTitle;

/**
 * Title bar handler for the order info list: the left (menu) button returns to the main tabs.
 */
class MyOrderInfoBackListener implements StuanTitle.TitleBarListener {
    final MyOrderInfoListActivity activity;

    MyOrderInfoBackListener(MyOrderInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        // The list is finished before the main tabs start; the finishing activity still serves as
        // the context for start.
        activity.finish();
        MainTabsFragmentActivity.start(activity);
    }

    @Override
    public void onRightClick() {
    }
}
