/*
 * Hides the coupon view of the activity reached through the CouponQueryHandler, using GONE so it
 * also leaves the layout.
 */
package com.weltetia.app.mall.product;

import android.view.View;

class HideCouponRunnable implements Runnable {
    public void run() {
        owner.activity.couponView.setVisibility(View.GONE);
    }

    final CouponQueryHandler owner;

    HideCouponRunnable(CouponQueryHandler owner) {
        super();
        this.owner = owner;
    }
}
