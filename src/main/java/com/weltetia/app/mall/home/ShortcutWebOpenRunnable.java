/*
 * Starts WebActivity inside the home activity's frame, with the shortcut URL in the "url" extra.
 */
package com.weltetia.app.mall.home;

import android.content.Intent;

import com.weltetia.app.mall.WebActivity;

class ShortcutWebOpenRunnable implements Runnable
{
    private final String url;
    final ShortcutUrlListener listener;

    ShortcutWebOpenRunnable( ShortcutUrlListener listener, String url )
    {
        this.listener = listener;
        this.url = url;
    }

    public void run()
    {
        // The activity is reached from the URL listener, through its ShortcutsSetup and then that
        // setup's ShortcutsManager host.
        Intent intent = new Intent( listener.owner.host.activity, WebActivity.class );
        intent.putExtra( "url", this.url );
        listener.owner.host.activity.startActivityInFrame( intent );
    }
}
