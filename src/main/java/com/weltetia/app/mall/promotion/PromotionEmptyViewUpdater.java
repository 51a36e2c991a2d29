/*
 * Posted after a load returns no promotions. It shows the no-data view (0 is View.VISIBLE) and
 * removes the list from layout (8 is View.GONE).
 */
package com.weltetia.app.mall.promotion;

class PromotionEmptyViewUpdater
            implements Runnable
{
    final PromotionLoadListener owner;

    PromotionEmptyViewUpdater(PromotionLoadListener promotionloadlistener)
    {
        owner = promotionloadlistener;
    }

    @Override
    public void run()
    {
        owner.activity.noDataView.setVisibility(0);
        owner.activity.listView.setVisibility(8);
    }
}
