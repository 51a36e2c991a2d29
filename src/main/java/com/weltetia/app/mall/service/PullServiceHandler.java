/*
 * Message handler for MessagePullService that acts on msg.what. It can restart the service with a
 * fixed action, re-send an Intent carried in the message while counting starts, or queue a
 * priority image download whose result BitmapDownloadListener caches.
 */
package com.weltetia.app.mall.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

class PullServiceHandler extends Handler
{
   
    final MessagePullService service;

    PullServiceHandler(final MessagePullService pullService)
    {
        super();
    	service = pullService;
    }

    @Override
    public void handleMessage(Message msg)
    {
	    if (Log.D) {
	        Log.d("Temp", "MessagePullService  handleMessage() -->>");
	        Log.d("Temp", "handleMessage() msg.what -->>" + msg.what);
	    }
        switch (msg.what)
        {
        // Unknown codes are ignored.
        default:
            break;
        case 4353: 
            Intent intent = new Intent("Action_Get_Widget_Info");
            intent.setClass(service, MessagePullService.class);
            service.startService(intent);
            break;
        case 4355: 
        {
            // msg.obj must hold an Intent for 4355 and a String URL for 4354; any other type fails
            // the cast.
            final Intent intentTime = (Intent)msg.obj;
            // startCount grows by one for each 4355 message, before the service is started.
            service.startCount = 1 + service.startCount;
            service.startService(intentTime);
            break;
        }
        case 4354: 
        {
            String url = (String)msg.obj;
            HttpGroup.HttpSetting httpsetting = new HttpGroup.HttpSetting();
            httpsetting.setPriority(5000);
            httpsetting.setType(5000);
            httpsetting.setUrl(url);
            httpsetting.setListener(new BitmapDownloadListener(this, url));
            service.httpGroup.add(httpsetting);
            break;
        }
        }
    }
}
