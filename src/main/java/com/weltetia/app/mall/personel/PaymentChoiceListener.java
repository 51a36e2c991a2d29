/*
 * Applies a payment picked in the dialog: it stores the index, shows the name in paymentText, tags
 * that view with the id at the same index in paymentIds, then dismisses the dialog.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

class PaymentChoiceListener implements DialogInterface.OnClickListener {
    final PaymentChoiceClickListener paymentChoice;
    private final String[] payments;

    PaymentChoiceListener(PaymentChoiceClickListener paymentChoice, String[] payments) {
        this.paymentChoice = paymentChoice;
        this.payments = payments;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        paymentChoice.confirm.paymentIndex = which;
        paymentChoice.confirm.paymentText.setText(payments[which]);
        // paymentIds must be at least as long as payments, since both use the same index.
        paymentChoice.confirm.paymentText.setTag(paymentChoice.confirm.paymentIds[which]);
        dialogInterface.dismiss();
    }
}
