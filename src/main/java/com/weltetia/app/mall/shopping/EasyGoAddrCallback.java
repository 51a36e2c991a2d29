/*
 * Network listener for requests made by the quick-buy list screen. On completion it hands the
 * response and this request's tag to the activity's handleResponse, so one activity method can
 * route several request kinds by tag. Start, progress and error are only logged under the
 * activity's logTag when debug logging is on. An error gets no further handling here.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

class EasyGoAddrCallback implements HttpGroup.OnAllListener
{
    final EasyGoAddrListActivity activity;
    private final String tag;

    EasyGoAddrCallback(EasyGoAddrListActivity addressListActivity, String tag)
    {
        this.activity = addressListActivity;
        this.tag = tag;
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse response)
    {
        this.activity.handleResponse(response, this.tag);
    }

    @Override
    public void onError(HttpGroup.HttpError error)
    {
        if (Log.D)
            Log.d(this.activity.logTag, "error -->> " + error);
    }

    @Override
    public void onProgress(int max, int progress)
    {
        if (Log.D)
            Log.d(this.activity.logTag, "max -->> " + max);
        if (Log.D)
            Log.d(this.activity.logTag, "progress -->> " + progress);
    }

    @Override
    public void onStart()
    {
        if (Log.D)
            Log.d(this.activity.logTag, "setUpConnAndGetData()-start");
    }
}
