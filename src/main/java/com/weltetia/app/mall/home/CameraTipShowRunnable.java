/*
 * Runs after the configuration loads: reads the stored "paiswitch" value and passes it, with the
 * camera search button, to the activity's bindVisibilitySwitch.
 */
package com.weltetia.app.mall.home;

import android.content.SharedPreferences;
import android.view.View;

import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.stmall.R;

class CameraTipShowRunnable implements Runnable
{
    private final View view;
    final CameraTipInitListener listener;

    CameraTipShowRunnable( CameraTipInitListener listener, View view )
    {
        this.listener = listener;
        this.view = view;
    }

    public void run()
    {
        SharedPreferences sharedPreferences  = CommonUtil.getJdSharedPreferences();
        // When the key was never stored, the default "0" is what reaches bindVisibilitySwitch.
        String            cameraSwitchState  = sharedPreferences.getString( "paiswitch", "0" );
        View              cameraSearchButton = view.findViewById( R.id.search_camera_btn );
        listener.activity.bindVisibilitySwitch( cameraSwitchState, cameraSearchButton );
    }
}
