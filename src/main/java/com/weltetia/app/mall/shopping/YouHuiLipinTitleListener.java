/*
 * Title bar handler for the coupon page: the left button finishes the activity without setting a
 * result, unlike the OK button's result 5, and the right button does nothing.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.stuan.ui.StuanTitle;

/**
 * 优惠礼品Title的监听事件 runs on UI
 */
class YouHuiLipinTitleListener implements StuanTitle.TitleBarListener {
    final EditYouHuiLipinActivity activity;

    YouHuiLipinTitleListener(EditYouHuiLipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }

    @Override
    public void onRightClick() {

    }
}
