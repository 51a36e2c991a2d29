/*
 * Receives the result of the promotion list request. On success it stores the "cmsPromotionsAll"
 * array on the activity and posts either the empty-view updater or the list updater. A missing
 * JSON body, or an error, calls the activity's showNoData instead. Both updaters read
 * promotionArray from the activity, so it is assigned before either is posted.
 */
package com.weltetia.app.mall.promotion;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

class PromotionLoadListener implements HttpGroup.OnCommonListener
{
    final PromotionActivity activity;

    PromotionLoadListener(PromotionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params)
    {
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse httpResponse)
    {
        if (Log.D)
        {
            Log.d("PromotionActivity", "httpResponse.getJSONObject():" + httpResponse.getJSONObject());
        }
        if (httpResponse.getJSONObject() != null)
        {
            activity.promotionArray = httpResponse.getJSONObject().getJSONArrayOrNull("cmsPromotionsAll");
            if (Log.D)
            {
                Log.d("PromotionActivity", "jsonArrayPoxy:" + activity.promotionArray);
            }

            // A null array and a zero-length array both count as empty.
            if (activity.promotionArray == null || activity.promotionArray.length() == 0)
            {
                activity.post(new PromotionEmptyViewUpdater(this));
            } else
            {
                activity.post(new PromotionListUpdater(this));
            }
        } else
        {
            // Here and in onError, the activity's own showNoData is used rather than a posted
            // updater.
            activity.showNoData();
        }
    }

    @Override
    public void onError(HttpGroup.HttpError error)
    {
        if (Log.D)
        {
            Log.d("PromotionActivity", "onError()");
        }
        activity.showNoData();
    }
}
