/*
 * Opens a date picker on the confirm screen, starting at its stored year, month and day; the
 * picked date comes back through confirm.dateSetListener.
 */
package com.weltetia.app.mall.personel;

import android.app.DatePickerDialog;
import android.view.View;

class DatePickClickListener implements View.OnClickListener {
    final MyOrderPostPayConfirm confirm;

    DatePickClickListener(MyOrderPostPayConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialog dlg = new DatePickerDialog(confirm, confirm.dateSetListener, confirm.year, confirm.month, confirm.day);
        dlg.show();
    }
}
