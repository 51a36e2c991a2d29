/*
 * Takes the region query response and stores its province array on the search filter activity,
 * then tells the activity the query has finished.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.Log;

class RegionQueryListener implements HttpGroup.OnAllListener {

    final SearchFilterActivity activity;

    RegionQueryListener(SearchFilterActivity activity2) {
        activity = activity2;
    }


    public void onStart() {
        // do nothing
    }

    public void onEnd(HttpGroup.HttpResponse httpResponse) {
        JSONArrayPoxy jsonArrayPoxy = httpResponse.getJSONObject().getJSONArrayOrNull("provinces");
        // The stored array is replaced only when "provinces" is present, so a reply without it
        // keeps the earlier value.
        if (jsonArrayPoxy != null) {
            if (Log.D) {
                Log.d("SearchFilterActivity", " -->> querySelectRegion jsonArrayPoxy 2: " + jsonArrayPoxy);
            }
            activity.provinceJsonArray = jsonArrayPoxy;
        }
        // onRegionQueried runs after both a reply and an error, so the activity always hears that
        // the query is over.
        activity.onRegionQueried();
    }


    public void onError(HttpGroup.HttpError httpError) {
        // On error nothing is stored; the activity carries on with whatever arrays it already
        // holds.
        activity.onRegionQueried();
    }


    public void onProgress(int progress, int max) {
        // do nothing
    }
}
