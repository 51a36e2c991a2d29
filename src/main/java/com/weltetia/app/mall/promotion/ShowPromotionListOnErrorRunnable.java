/*
 * Posted on the coupon screen to show its empty view (0, View.VISIBLE) and remove the list from
 * layout (8, View.GONE). Both views are reached through the coupon activity's activity field.
 */
package com.weltetia.app.mall.promotion;

class ShowPromotionListOnErrorRunnable
            implements Runnable
{
    final PromotionCouponActivity owner;

    ShowPromotionListOnErrorRunnable(PromotionCouponActivity promotioncouponactivity)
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
