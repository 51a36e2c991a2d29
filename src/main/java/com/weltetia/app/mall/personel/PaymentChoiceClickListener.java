/*
 * Opens a single-choice payment dialog on the confirm screen with confirm.paymentIndex checked, so
 * it reopens on the last choice. PaymentChoiceListener shares the array to apply the tapped entry.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;
import android.view.View;

import com.weltetia.app.stmall.R;

class PaymentChoiceClickListener implements View.OnClickListener {
    final MyOrderPostPayConfirm confirm;
    private final String[] payments;

    PaymentChoiceClickListener(MyOrderPostPayConfirm confirm, String[] payments) {
        this.confirm = confirm;
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder adb = new AlertDialog.Builder(confirm);
        adb.setTitle(R.string.pg_post_paytype_selectpayment_dialog);
        adb.setSingleChoiceItems(payments, confirm.paymentIndex, new PaymentChoiceListener(this, payments));
        adb.show();
    }
}
