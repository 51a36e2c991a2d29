package com.weltetia.app.stuan.home;

import android.view.View;

/** Opens the province dialog again at the province the user chose last. */
class ProvinceDialogOpener implements View.OnClickListener {

    final StDetailFragment fragment;

    ProvinceDialogOpener(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.provinceDialog = fragment.showSingleChoiceDialog(fragment.getProvinceNames(),
                fragment.lastIndex, fragment.provinceClickListener);
    }
}
