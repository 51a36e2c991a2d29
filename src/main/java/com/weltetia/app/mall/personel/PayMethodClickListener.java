/*
 * Opens a single-choice dialog of pay methods on the confirm screen with confirm.payMethodIndex
 * checked. PayMethodChoiceListener gets the same array, so the tapped index names the right entry.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;
import android.view.View;

import com.weltetia.app.stmall.R;

class PayMethodClickListener implements View.OnClickListener {
    final MyOrderPostPayConfirm confirm;
    private final String[] payMethods;

    PayMethodClickListener(MyOrderPostPayConfirm confirm, String[] payMethods) {
        this.confirm = confirm;
        this.payMethods = payMethods;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder adb = new AlertDialog.Builder(confirm);
        adb.setTitle(R.string.pg_post_paytype_paymethod_dialog);
        adb.setSingleChoiceItems(payMethods, confirm.payMethodIndex, new PayMethodChoiceListener(this, payMethods));
        adb.show();
    }
}
