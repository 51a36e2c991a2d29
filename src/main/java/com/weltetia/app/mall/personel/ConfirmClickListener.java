/*
 * Forwards a click to confirm.confirmOrder() on the owning confirm screen and does nothing else
 * itself.
 */
package com.weltetia.app.mall.personel;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final MyOrderPostPayConfirm confirm;

    ConfirmClickListener(MyOrderPostPayConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onClick(View v) {
        confirm.confirmOrder();
    }
}
