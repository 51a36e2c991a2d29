/*
 * Title bar handler for the confirm screen: the left button finishes the screen and the right
 * button does nothing.
 */
package com.weltetia.app.mall.personel;

import com.weltetia.app.stuan.ui.StuanTitle;

class TitleBackListener implements StuanTitle.TitleBarListener {
    final MyOrderPostPayConfirm confirm;

    TitleBackListener(MyOrderPostPayConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onLeftClick() {
        confirm.finish();
    }

    @Override
    public void onRightClick() {
    }
}
