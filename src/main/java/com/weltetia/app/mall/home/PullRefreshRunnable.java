/*
 * Posted once the pull-refresh group completes; calls the activity's onDataLoaded through the
 * listener that created it.
 */
package com.weltetia.app.mall.home;

class PullRefreshRunnable implements Runnable
{
    final PullRefreshCompleteListener listener;

    PullRefreshRunnable( PullRefreshCompleteListener listener )
    {
        this.listener = listener;
    }

    public void run()
    {
        listener.activity.onDataLoaded();
    }
}
