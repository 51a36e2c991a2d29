/*
 * Loads the home data, then asks the parent activity to check its target activity; the cast
 * requires that parent to be a MainActivity.
 */
package com.weltetia.app.mall.home;

import com.weltetia.app.mall.MainActivity;

class CheckTargetRunnable implements Runnable
{
    final HomeMainActivity activity;

    CheckTargetRunnable( HomeMainActivity activity )
    {
        this.activity = activity;
    }

    public void run()
    {
        activity.loadHomeData();
        ( (MainActivity)activity.getParent() ).checkTargetActivity();
    }
}
