/*
 * Posted after a non-empty load. It converts the activity's stored JSON promotion array to
 * Promotion objects from index 0, appends them to the shown list and refreshes the adapter.
 */
package com.weltetia.app.mall.promotion;

import com.weltetia.app.mall.entity.Promotion;

class PromotionListUpdater
            implements Runnable
{
    final PromotionLoadListener owner;

    PromotionListUpdater(PromotionLoadListener promotionloadlistener)
    {
        owner = promotionloadlistener;
    }

    @Override
    public void run()
    {
        // Appends rather than replaces, so items already in the list stay.
        owner.activity.promotionList.addAll(Promotion.toList(owner.activity.promotionArray, 0));
        owner.activity.promotionAdapter.notifyDataSetChanged();
    }
}
