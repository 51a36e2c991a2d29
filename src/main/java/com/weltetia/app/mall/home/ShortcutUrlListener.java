/*
 * Receives the URL for a web-page shortcut and posts a ShortcutWebOpenRunnable through the host
 * activity to open it.
 */
package com.weltetia.app.mall.home;

import com.weltetia.app.mall.utils.CommonUtil;

class ShortcutUrlListener implements CommonUtil.BrowserUrlListener
{
    final ShortcutsSetup owner;

    ShortcutUrlListener( ShortcutsSetup owner )
    {
        this.owner = owner;
    }

    public void onComplete( String url )
    {
        owner.host.activity.post( new ShortcutWebOpenRunnable( this, url ) );
    }
}
