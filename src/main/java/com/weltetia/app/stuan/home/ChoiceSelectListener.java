/*
 * Handles a tap in the province list. It stores the chosen position as provinceIndex before
 * building the city names from it, closes the dialog, then opens the city list and keeps that new
 * dialog in cityDialog.
 */
package com.weltetia.app.stuan.home;

import android.content.DialogInterface;

/** A province is chosen: its cities are offered next. */
class ChoiceSelectListener implements DialogInterface.OnClickListener {

    final StDetailFragment fragment;

    ChoiceSelectListener(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.provinceIndex = which;
        dialog.dismiss();
        fragment.cityDialog = fragment.showSingleChoiceDialog(fragment.getCityNames(),
                fragment.getSelectedCityIndex(), fragment.cityClickListener);
    }
}
