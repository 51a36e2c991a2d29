/*
 * Builds the request for page 1, with a page size of 50, from the service's "crazy" endpoint and
 * adds it to the service's httpGroup, with CrazyMessageListener handling the response.
 */
package com.weltetia.app.mall.service;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

class PullRequestRunnable implements Runnable
{

    final MessagePullService service;

    PullRequestRunnable(final MessagePullService messagePullService)
    {
        super();
    	service = messagePullService;
    }

    @Override
    public void run()
    {
        JSONObject jsonobject = new JSONObject();
        try{
        jsonobject.put("page", "1");
        jsonobject.put("pagesize", "50");
        }catch(JSONException e)
        {
        // A JSON failure is only logged, and the request is still sent with whatever fields were
        // already put.
        Log.v("messagePullService",e.getMessage());	
        }

        HttpGroup.HttpSetting httpsetting = new HttpGroup.HttpSetting();
        String url = service.buildUrl("crazy", jsonobject);
        httpsetting.setUrl(url);
        httpsetting.setListener(new CrazyMessageListener(this));
        service.httpGroup.add(httpsetting);
    }
}
