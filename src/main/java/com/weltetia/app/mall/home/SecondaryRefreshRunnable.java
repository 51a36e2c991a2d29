/*
 * Restarts the slide controller's loading: clears its loaded state, gives it the activity's
 * current HTTP group, then loads.
 */
package com.weltetia.app.mall.home;

class SecondaryRefreshRunnable implements Runnable
{
    final HomeInitThread owner;

    SecondaryRefreshRunnable( HomeInitThread owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.activity.slideController.resetLoaded();
        owner.activity.slideController.setHttpGroup( owner.activity.httpGroup );
        owner.activity.slideController.load();
    }
}
