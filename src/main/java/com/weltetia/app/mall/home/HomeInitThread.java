/*
 * Background start-up step: after a 300 ms pause it prepares the activity's HTTP group, queues a
 * refresh 100 ms later for each controller that exists, then loads the sliding data.
 */
package com.weltetia.app.mall.home;

import com.weltetia.app.mall.home.slide.SlidingDataManager;

class HomeInitThread extends Thread
{
    final HomeMainActivity activity;

    HomeInitThread( HomeMainActivity activity )
    {
        this.activity = activity;
    }

    public void run()
    {
        try
        {
            sleep( 300 );
        }
        catch ( InterruptedException e )
        {
            // An interruption only prints the trace, and initialisation continues.
            e.printStackTrace();
        }

        // Runs before the refreshes are queued, and each of them reads activity.httpGroup.
        activity.initHttpGroup();

        if ( activity.homeViewController != null )
        {
            activity.post( new TimedRefreshRunnable( this ), 100 );
        }

        if ( activity.slideController != null )
        {
            activity.post( new SecondaryRefreshRunnable( this ), 100 );
        }

        if ( activity.floorController != null )
        {
            activity.post( new TertiaryRefreshRunnable( this ), 100 );
        }
        SlidingDataManager.getInstance().load();
    }
}
