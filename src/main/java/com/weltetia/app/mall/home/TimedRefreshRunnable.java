/*
 * Gives the home view controller the activity's current HTTP group, then refreshes it so its
 * requests go through that group.
 */
package com.weltetia.app.mall.home;

class TimedRefreshRunnable implements Runnable
{
    final HomeInitThread owner;

    TimedRefreshRunnable( HomeInitThread owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.activity.homeViewController.setHttpGroup( owner.activity.httpGroup );
        owner.activity.homeViewController.refresh();
    }
}
