package com.weltetia.app.stuan.home;

import android.text.TextUtils;
import android.view.View;

/** Shows who delivers the ware and how many one order may take. */
class DeliverBindRunnable implements Runnable {

    final StDetailFragment fragment;

    DeliverBindRunnable(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String deliver = fragment.product.getDeliver();
        fragment.deliverInfoText.setText(deliver);
        fragment.deliverSplitImage.setVisibility(TextUtils.isEmpty(deliver) ? View.GONE : View.VISIBLE);
        // 0 means no limit
        fragment.limitNumberText.setText(fragment.maxQuantity == 0 ? "" : "每单限购" + fragment.maxQuantity + "件");
    }
}
