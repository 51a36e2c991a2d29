/*
 * One-shot resume hook that finishes home start-up: it unregisters itself, refreshes the home view
 * if that view has not loaded, and sets up the shortcuts unless search is ready.
 */
package com.weltetia.app.mall.home;

import com.weltetia.app.mall.utils.MyActivity;

class ResumeInitListener implements MyActivity.ResumeListener
{
    final HomeMainActivity activity;

    ResumeInitListener( HomeMainActivity activity )
    {
        this.activity = activity;
    }

    public void onResume()
    {
        activity.removeResumeListener( this );

        if ( !activity.homeViewController.isLoaded() )
        {
            activity.homeViewController.refresh();
        }

        if ( !activity.searchReady )
        {
            activity.initShortcuts();
        }
    }
}
