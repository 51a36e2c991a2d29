/*
 * Shows the coupon view and binds a click listener that carries this coupon's id and key. Nothing
 * happens when the activity has no coupon view.
 */
package com.weltetia.app.mall.product;

import android.view.View;

class ShowCouponRunnable implements Runnable {
    public void run() {
        if (owner.activity.couponView != null) {
            owner.activity.couponView.setVisibility(View.VISIBLE);
            // Each run attaches a new listener that replaces any earlier one, so a click takes the
            // coupon from the latest run.
            owner.activity.couponView
                .setOnClickListener(new CouponClickListener(this, couponId,
                        couponKey));
        }
    }

    final CouponQueryHandler owner;
    private final String couponId;
    private final String couponKey;

    ShowCouponRunnable(CouponQueryHandler owner, String couponId, String couponKey) {
        super();
        this.owner = owner;
        this.couponId = couponId;
        this.couponKey = couponKey;
    }
}
