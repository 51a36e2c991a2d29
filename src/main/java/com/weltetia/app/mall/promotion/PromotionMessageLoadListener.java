/*
 * Handles the promotion message request. On completion it reads the "cmsActivityList" array from
 * the JSON body and converts it to PromotionMessage objects from index 0. It then posts the empty
 * updater or the list updater, handing the converted list to the latter. An error posts the error
 * updater, and onReady only logs. The conversion runs here before posting, so the updater receives
 * a finished list.
 */
package com.weltetia.app.mall.promotion;

import com.weltetia.app.mall.entity.PromotionMessage;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.Log;

import java.util.ArrayList;

class PromotionMessageLoadListener
            implements HttpGroup.OnCommonListener
{
    final PromotionMessageActivity activity;

    PromotionMessageLoadListener(PromotionMessageActivity promotionmessageactivity)
    {
        activity = promotionmessageactivity;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpsettingparams)
    {
        if (Log.D)
        {
            Log.d("PromotionMessageActivity", "PromotionMessageActivity-->> onReady()");
        }
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse httpResponse)
    {
        JSONArrayPoxy jsonarraypoxy = httpResponse.getJSONObject().getJSONArrayOrNull("cmsActivityList");
        if (Log.D)
        {
            Log.d("PromotionMessageActivity", (new StringBuilder("getPromotionMsgList()-->>onEnd()-->>jsonArrayPoxy:")).append(jsonarraypoxy).toString());
        }
        ArrayList<PromotionMessage> arraylist = PromotionMessage.toList(jsonarraypoxy, 0);
        // A null array or one of length 0 counts as empty, and in that case the converted list
        // goes unused.
        if (jsonarraypoxy == null || jsonarraypoxy.length() < 1)
        {
            activity.post(new PromotionMessageEmptyUpdater(this));
        } else
        {
            activity.post(new PromotionMessageListUpdater(this, arraylist));
        }
    }

    @Override
    public void onError(HttpGroup.HttpError httperror)
    {
        if (Log.D)
        {
            Log.d("PromotionMessageActivity", "PromotionMessageActivity-->> getPromotionMsgList()\u51FA\u9519");
        }
        // Errors get their own updater, which performs the same view swap as the empty case.
        activity.post(new PromotionMessageErrorUpdater(this));
    }
}
