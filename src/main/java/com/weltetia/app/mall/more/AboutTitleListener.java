/*
 * Title bar callback for the about screen: the left button finishes the owning activity and the
 * right button does nothing.
 */
package com.weltetia.app.mall.more;

import com.weltetia.app.stuan.ui.StuanTitle;

/**
 * StuanTitle回调
 */
class AboutTitleListener implements StuanTitle.TitleBarListener {
    final AboutActivity activity;

    AboutTitleListener(AboutActivity activity){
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
