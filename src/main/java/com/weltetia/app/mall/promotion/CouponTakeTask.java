/*
 * Deferred task that asks CouponUtil to take one coupon by id and name.
 */
package com.weltetia.app.mall.promotion;

import com.weltetia.app.mall.utils.CouponUtil;

class CouponTakeTask
            implements Runnable
{
    /**
     * The activity used for the request is reached through two levels: this listener, then its
     * coupon activity's activity field.
     */
    final CouponClickListener owner;
    private final String couponId;
    private final String couponName;

    CouponTakeTask(CouponClickListener couponclicklistener, String id, String name)
    {
        owner = couponclicklistener;
        couponId = id;
        couponName = name;
    }

    @Override
    public void run()
    {
        CouponUtil.queryTakeCoupon(owner.owner.activity, "coupon", couponId, couponName);
    }
}
