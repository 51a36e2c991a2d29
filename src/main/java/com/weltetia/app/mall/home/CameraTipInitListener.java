/*
 * Waits for the global configuration to load, then posts a CameraTipShowRunnable through the
 * activity, so the camera button is bound only after the configuration is available.
 */
package com.weltetia.app.mall.home;

import android.view.View;

import com.weltetia.app.mall.utils.GlobalInitialization;

class CameraTipInitListener implements GlobalInitialization.ConfigLoadedListener
{
    private final View view;
    final HomeMainActivity activity;

    CameraTipInitListener( HomeMainActivity activity, View view )
    {
        this.activity = activity;
        this.view = view;
    }

    public void onLoaded()
    {
        activity.post( new CameraTipShowRunnable( this, view ) );
    }
}
