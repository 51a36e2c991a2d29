/*
 * Asks CouponUtil to take a coupon with the stored id and key. It passes the type "coupon" and the
 * activity reached through three owner links.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.utils.CouponUtil;

class TakeCouponRunnable implements Runnable {
    public void run() {
        CouponUtil.queryTakeCoupon(owner.owner.owner.activity, "coupon", couponId, couponKey);
    }

    final CouponClickListener owner;
    private final String couponId;
    private final String couponKey;

    TakeCouponRunnable(CouponClickListener owner, String couponId, String couponKey) {
        super();
        this.owner = owner;
        this.couponId = couponId;
        this.couponKey = couponKey;
    }
}
