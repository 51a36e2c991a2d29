/*
 * Runnable that shows the owner activity's navigation when run, unless navigationDisplayMode is
 * -1; the mode is checked at run time, not when the task is built.
 */
package com.weltetia.app.mall.utils.frame;

class NavigationShowTask
    implements Runnable
{

    final ScrollableTabActivity.NavigationOwner owner;

    NavigationShowTask(ScrollableTabActivity.NavigationOwner naviOwner)
    {
        super();
        owner = naviOwner;
    }

    public void run()
    {
        if(owner.activity.navigationDisplayMode != -1)
            owner.activity.showNavigation();
    }
}
