/*
 * Posted when the message list loads empty. It shows the no-data view (0, View.VISIBLE) and takes
 * the list out of layout (8, View.GONE).
 */
package com.weltetia.app.mall.promotion;

class PromotionMessageEmptyUpdater
            implements Runnable
{
    final PromotionMessageLoadListener owner;

    PromotionMessageEmptyUpdater(PromotionMessageLoadListener promotionmessageloadlistener)
    {
        owner = promotionmessageloadlistener;
    }

    @Override
    public void run()
    {
        owner.activity.noDataView.setVisibility(0);
        owner.activity.listView.setVisibility(8);
    }
}
