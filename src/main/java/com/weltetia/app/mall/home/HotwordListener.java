/*
 * Receives a hot word chosen through ShortcutsManager, stores it as the activity's tempText and
 * passes it to postAction.
 */
package com.weltetia.app.mall.home;

class HotwordListener implements ShortcutsManager.ShortcutCallback
{
    final HomeMainActivity activity;

    HotwordListener( HomeMainActivity activity )
    {
        this.activity = activity;
    }

    public void onSelected( String text )
    {
        activity.tempText = text;
        activity.postAction( text );
    }
}
