/*
 * Posted task that sets the header's visibility and pads the list view. The sides get 8 dp, the
 * bottom gets 6 dp, and the top gets a caller-supplied value.
 */
package com.weltetia.app.mall.promotion;

import com.weltetia.app.mall.utils.DPIUtil;

class PaddingUpdateRunnable
            implements Runnable
{
    final PromotionProductListActivity activity;
    private final int visibility;
    private final int paddingTop;

    PaddingUpdateRunnable(PromotionProductListActivity promotionproductlistactivity, int visibility, int top)
    {
        activity = promotionproductlistactivity;
        this.visibility = visibility;
        paddingTop = top;
    }

    @Override
    public void run()
    {
        activity.headerView.setVisibility(visibility);
        // Sides and bottom are converted from dp by DPIUtil. The top value is used as given, in
        // pixels.
        activity.listView.setPadding(DPIUtil.dip2px(8F), paddingTop, DPIUtil.dip2px(8F), DPIUtil.dip2px(6F));
    }
}
