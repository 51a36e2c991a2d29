/*
 * Opens a single-choice dialog of city names on the confirm screen. CityChoiceListener handles the
 * tapped entry and gets the same array, so its indexes line up.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;
import android.view.View;

import com.weltetia.app.stmall.R;

class CityChoiceClickListener implements View.OnClickListener {
    final MyOrderPostPayConfirm confirm;
    private final String[] cities;

    CityChoiceClickListener(MyOrderPostPayConfirm confirm, String[] cities) {
        this.confirm = confirm;
        this.cities = cities;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder adb = new AlertDialog.Builder(confirm);
        adb.setTitle(R.string.pg_post_paytype_confirm_paycity_dialog);
        // Checks confirm.cityIndex first, so the dialog reopens on the last city chosen.
        adb.setSingleChoiceItems(cities, confirm.cityIndex, new CityChoiceListener(this, cities));
        adb.show();
    }
}
