/*
 * On click, calls requestSkuInfo on the host activity, which must be an STSoonDetailActivity for
 * the cast to succeed, and then sets the fragment's loading state false.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

class SoonDetailRefreshListener implements View.OnClickListener {

    final STSoonDetailFragment fragment;

    SoonDetailRefreshListener(STSoonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((STSoonDetailActivity) fragment.getActivity()).requestSkuInfo();
        fragment.setLoadingState(false);
    }

}
