/*
 * Network listener for the address editor's area requests. On completion it passes the response,
 * together with the key and id it was built with, to onAreaResponse so the activity can tell which
 * request the reply answers. Errors and the ready step get no handling here.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.HttpGroup;

class EditAddressCallback implements HttpGroup.OnCommonListener
{
    final EditOrderAddressActivity activity;
    private final String key;
    private final long id;

    EditAddressCallback(EditOrderAddressActivity editOrderAddressActivity, String paramString, long id)
    {
        this.activity = editOrderAddressActivity;
        this.key = paramString;
        this.id = id;
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse httpResponse)
    {
        this.activity.onAreaResponse(httpResponse, this.key, this.id);
    }

    @Override
    public void onError(HttpGroup.HttpError httpError)
    {
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params)
    {
    }
}
