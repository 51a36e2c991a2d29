/*
 * Applies a pay method picked in the dialog: it stores the index in confirm.payMethodIndex, shows
 * the name in payMethodText, and closes the dialog. Unlike the city and payment pickers, it sets
 * no id tag.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

class PayMethodChoiceListener implements DialogInterface.OnClickListener {
    final PayMethodClickListener payMethodChoice;
    private final String[] payMethods;

    PayMethodChoiceListener(PayMethodClickListener payMethodChoice, String[] payMethods) {
        this.payMethodChoice = payMethodChoice;
        this.payMethods = payMethods;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        payMethodChoice.confirm.payMethodIndex = which;
        payMethodChoice.confirm.payMethodText.setText(payMethods[which]);
        dialogInterface.dismiss();
    }
}
