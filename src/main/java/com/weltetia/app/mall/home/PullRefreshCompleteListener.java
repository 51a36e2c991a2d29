/*
 * When the pull-refresh request group completes, logs if Log.D is on and posts a
 * PullRefreshRunnable, so onDataLoaded runs through the activity's post queue.
 */
package com.weltetia.app.mall.home;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

class PullRefreshCompleteListener implements HttpGroup.OnGroupCompleteListener
{
    final HomeMainActivity activity;

    PullRefreshCompleteListener( HomeMainActivity activity )
    {
        this.activity = activity;
    }

    public void onComplete()
    {
        if ( Log.D )
        {
            Log.d( activity.logTag, " pullRefreshHttpGroup -->> onComplete " );
        }
        activity.post( new PullRefreshRunnable( this ) );
    }
}
