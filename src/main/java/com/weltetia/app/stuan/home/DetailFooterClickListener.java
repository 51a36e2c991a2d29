package com.weltetia.app.stuan.home;

import android.view.View;

/** Retry after a failed load: the deal is checked and its wares load again. */
class DetailFooterClickListener implements View.OnClickListener {

    final StDetailFragment fragment;

    DetailFooterClickListener(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((STDetailActivity) fragment.context).postGetDetailRequest();
        fragment.setLoadingError(false);
    }
}
