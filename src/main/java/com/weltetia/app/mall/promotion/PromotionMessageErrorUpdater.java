/*
 * Posted when the message request fails. It makes the same swap as the empty case: no-data view
 * shown, list set to GONE.
 */
package com.weltetia.app.mall.promotion;

class PromotionMessageErrorUpdater
            implements Runnable
{
    final PromotionMessageLoadListener owner;

    PromotionMessageErrorUpdater(PromotionMessageLoadListener promotionmessageloadlistener)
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
