/*
 * Title-bar callbacks for ReceiptInfoEditActivity: the left button closes the activity with
 * finish(), and the right button is ignored.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.stuan.ui.StuanTitle;

class ReceiptInfoEditTitleListener implements StuanTitle.TitleBarListener {
    final ReceiptInfoEditActivity activity;

    ReceiptInfoEditTitleListener(ReceiptInfoEditActivity receiptInfoEditActivity) {
        this.activity = receiptInfoEditActivity;
    }

    @Override
    public void onLeftClick() {
        this.activity.finish();
    }

    @Override
    public void onRightClick() {
    }
}
