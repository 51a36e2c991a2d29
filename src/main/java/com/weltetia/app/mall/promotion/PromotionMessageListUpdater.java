/*
 * Posted when messages arrive. It shows the list and hides the no-data view, then appends the
 * given messages and refreshes the adapter.
 */
package com.weltetia.app.mall.promotion;

import com.weltetia.app.mall.utils.Log;

import java.util.ArrayList;

class PromotionMessageListUpdater
            implements Runnable
{
    final PromotionMessageLoadListener owner;
    private final ArrayList messages;

    PromotionMessageListUpdater(PromotionMessageLoadListener promotionmessageloadlistener, ArrayList arraylist)
    {
        owner = promotionmessageloadlistener;
        messages = arraylist;
    }

    @Override
    public void run()
    {
        // The views switch before the size check, so even an empty or null list leaves the list
        // visible and the no-data view hidden.
        owner.activity.noDataView.setVisibility(8);
        owner.activity.listView.setVisibility(0);
        if (messages != null && messages.size() > 0)
        {
            owner.activity.promotionMessages.addAll(messages);
            owner.activity.adapter.notifyDataSetChanged();
        } else
        if (Log.D)
        {
            Log.d("PromotionMessageActivity", "getPromotionMsgList-->>onEnd->>\u6709\u6548list\u4E3A\u7A7A");
        }
    }
}
