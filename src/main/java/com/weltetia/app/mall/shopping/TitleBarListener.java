/*
 * Handles the order screen's title bar: the left button closes the activity and the right button
 * has no action.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.stuan.ui.StuanTitle;

class TitleBarListener implements StuanTitle.OnTitleClickListener {
        final FillOrderActivity activity;

        TitleBarListener(FillOrderActivity activity) {
                this.activity = activity;
        }

        @Override
        public void onRightClick() {

        }

        @Override
        public void onLeftClick() {
                activity.finish();
        }
}
