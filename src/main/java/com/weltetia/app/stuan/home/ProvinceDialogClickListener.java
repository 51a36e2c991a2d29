package com.weltetia.app.stuan.home;

import android.view.View;

/**
 * Opens the province dialog at the province saved last time; nothing happens before the ware's
 * region list has loaded.
 */
class ProvinceDialogClickListener implements View.OnClickListener {

    final StDetailFragment fragment;

    ProvinceDialogClickListener(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.product.getProvinceMode1List() != null) {
            fragment.provinceDialog = fragment.showSingleChoiceDialog(fragment.getProvinceNames(),
                    fragment.getSelectedProvinceIndex(), fragment.provinceClickListener);
        }
    }
}
