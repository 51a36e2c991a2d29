/*
 * Hides the shortcut indicator held by the ShortcutsManager; that indicator must already be set
 * when this runs.
 */
package com.weltetia.app.mall.home;

import android.view.View;

class HideTipRunnable implements Runnable
{
    final ShortcutsManager owner;

    HideTipRunnable( ShortcutsManager owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.indicator.setVisibility( View.GONE );
    }
}
