/*
 * Writes the fragment's title and price strings into the detail views; the title is set first, so
 * it still updates when a price is missing.
 */
package com.weltetia.app.stuan.home;

import android.graphics.Paint;

/**
 * Shows the deal's title and prices: the deal price, the struck-through original price and the
 * discount, e.g. 75 of 100 shows "7.5折".
 */
class RefreshPriceRunnable implements Runnable {

    final StDetailFragment fragment;

    RefreshPriceRunnable(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.title != null) {
            fragment.introText.setText(fragment.title);
        }
        // Without both prices the price views keep their earlier text.
        if (fragment.nowPrice == null || fragment.detailPrice == null) {
            return;
        }
        fragment.nowPriceButton.setText("\uffe5" + fragment.nowPrice);
        fragment.marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        fragment.marketPriceText.setText("\uffe5" + fragment.detailPrice);
        try {
            // Both prices are strings parsed here: for 39.9 of 59.9 the rebate is 6.66, shown as
            // "6.7折", and a price that is not a number clears the discount.
            float rebate = Float.valueOf(fragment.nowPrice) / Float.valueOf(fragment.detailPrice) * 10;
            fragment.rebateText.setText(String.format("%.1f", rebate) + "折");
        } catch (NumberFormatException e) {
            fragment.rebateText.setText("");
        }
    }
}
