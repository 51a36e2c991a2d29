package com.weltetia.app.stuan.home;

import android.text.TextUtils;
import android.view.View;

/** Shows the ware's promotion words, or hides the promotion row when it has none. */
class PromotionBindRunnable implements Runnable {

    final StDetailFragment fragment;

    PromotionBindRunnable(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String words = fragment.product.getSubtitle();
        fragment.promotionLayout.setVisibility(TextUtils.isEmpty(words) ? View.GONE : View.VISIBLE);
        fragment.promotionTitleText.setText(fragment.product.getIsPromotionZeng() ? "赠品" : "促销");
        fragment.promotionInfoText.setText(words);
    }
}
