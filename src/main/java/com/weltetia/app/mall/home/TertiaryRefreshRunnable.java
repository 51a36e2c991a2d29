/*
 * Restarts the floor section: stops its countdown, hands it the activity's current HTTP group,
 * then refreshes it.
 */
package com.weltetia.app.mall.home;

class TertiaryRefreshRunnable implements Runnable
{
    final HomeInitThread owner;

    TertiaryRefreshRunnable( HomeInitThread owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.activity.floorController.stopCountdown();
        owner.activity.floorController.setHttpGroup( owner.activity.httpGroup );
        owner.activity.floorController.refresh();
    }
}
