/*
 * Copies the date chosen in the picker into the confirm screen's year, month and day fields, then
 * asks the screen to redraw its date text.
 */
package com.weltetia.app.mall.personel;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickSetListener implements DatePickerDialog.OnDateSetListener {
    final MyOrderPostPayConfirm confirm;

    DatePickSetListener(MyOrderPostPayConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        confirm.year = year;
        // monthOfYear is zero-based (January is 0) and is stored as is, the same form the picker
        // takes when it is reopened.
        confirm.month = monthOfYear;
        confirm.day = dayOfMonth;
        confirm.updateDateText();
    }
}
