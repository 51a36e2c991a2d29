/*
 * Calls show() on the voice dialog builder and keeps what it returns in voiceDialog, so the
 * keyword listener can dismiss it later.
 */
package com.weltetia.app.mall.home;

class ShowDialogRunnable implements Runnable
{
    final HomeMainActivity activity;

    ShowDialogRunnable( HomeMainActivity activity )
    {
        this.activity = activity;
    }

    public void run()
    {
        activity.voiceDialog = activity.voiceDialogBuilder.show();
    }
}
