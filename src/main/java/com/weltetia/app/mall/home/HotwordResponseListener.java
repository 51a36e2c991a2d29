/*
 * Handles the hot-word HTTP request. Only the end callback acts: it reads "hotword" from the JSON
 * response and hands a non-empty value to the manager's callback, while start, error and progress
 * are ignored.
 */
package com.weltetia.app.mall.home;

import android.text.TextUtils;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

class HotwordResponseListener implements HttpGroup.CustomOnAllListener
{
    final ShortcutsManager owner;

    HotwordResponseListener( ShortcutsManager owner )
    {
        this.owner = owner;
    }

    public void onStart()
    {
    }

    public void onError( HttpGroup.HttpError error )
    {
    }

    public void onProgress( int max, int progress )
    {
    }

    public void onEnd( HttpGroup.HttpResponse response )
    {
        try
        {
            JSONObjectProxy json = response.getJSONObject();
            // Without a registered callback, the hot word is never read.
            if ( owner.callback != null )
            {
                String hotword = json.getStringOrNull( "hotword" );
                if ( !TextUtils.isEmpty( hotword ) )
                {
                    owner.callback.onSelected( hotword );
                }
            }
        }
        catch ( Exception e )
        {
            // Any exception, from parsing or from the callback, is only printed.
            e.printStackTrace();
        }
    }
}
