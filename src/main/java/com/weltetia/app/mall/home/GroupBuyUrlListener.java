/*
 * Receives the URL from the group-buy pay-token request and posts an OpenUrlRunnable carrying it
 * to the activity, which it reaches through the click listener.
 */
package com.weltetia.app.mall.home;

import com.weltetia.app.mall.utils.CommonUtil;

class GroupBuyUrlListener implements CommonUtil.BrowserUrlListener
{
    final GroupBuyClickListener listener;

    GroupBuyUrlListener( GroupBuyClickListener listener )
    {
        this.listener = listener;
    }

    public void onComplete( String url )
    {
        listener.activity.post( new OpenUrlRunnable( this, url ) );
    }
}
