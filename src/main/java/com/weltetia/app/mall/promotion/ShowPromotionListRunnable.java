/*
 * Posted by the coupon screen. It shows the empty view and sets the list to GONE through the
 * activity held by the coupon activity, the same swap as the error runnable.
 */
package com.weltetia.app.mall.promotion;

class ShowPromotionListRunnable
            implements Runnable
{
    final PromotionCouponActivity owner;

    ShowPromotionListRunnable(PromotionCouponActivity promotioncouponactivity)
    {
        owner = promotioncouponactivity;
    }

    @Override
    public void run()
    {
        owner.activity.emptyView.setVisibility(0);
        owner.activity.listView.setVisibility(8);
    }
}
