/*
 * Starts WebActivity inside the home activity's frame and passes the recharge URL under the "url"
 * extra.
 */
package com.weltetia.app.mall.home;

import android.content.Intent;

import com.weltetia.app.mall.WebActivity;

class RechargeWebRunnable implements Runnable
{
    private final String url;
    final RechargeUrlListener listener;

    RechargeWebRunnable( RechargeUrlListener listener, String url )
    {
        this.listener = listener;
        this.url = url;
    }

    public void run()
    {
        // The activity is reached through the URL listener, then through its click listener.
        Intent intent = new Intent( listener.listener.activity, WebActivity.class );
        intent.putExtra( "url", this.url );
        listener.listener.activity.startActivityInFrame( intent );
    }
}
