/*
 * Applies a city picked in the dialog to the confirm screen: it stores the index, shows the name
 * and tags the text view with the matching id, then closes the dialog.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

class CityChoiceListener implements DialogInterface.OnClickListener {
    final CityChoiceClickListener cityChoice;
    private final String[] cities;

    CityChoiceListener(CityChoiceClickListener cityChoice, String[] cities) {
        this.cityChoice = cityChoice;
        this.cities = cities;
    }

    @Override
    public void onClick(DialogInterface dialogInfterface, int which) {
        cityChoice.confirm.cityIndex = which;
        cityChoice.confirm.cityText.setText(cities[which]);
        // The same index reads cityIds, so cityIds must be at least as long as cities.
        cityChoice.confirm.cityText.setTag(cityChoice.confirm.cityIds[which]);
        dialogInfterface.dismiss();
    }
}
