/*
 * Handles taps on the home camera button: while the camera tip is still pending, a tap records
 * that tip as guided and hides its image, then every tap toggles the activity's search popup.
 */
package com.weltetia.app.mall.home;

import android.view.View;
import android.widget.ImageView;

import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.DPIUtil;

class CameraTipClickListener implements View.OnClickListener
{
    final HomeMainActivity activity;
    private final boolean  homeCameraTip;
    private final ImageView homeCameraTipView;

    CameraTipClickListener( HomeMainActivity activity, boolean homeCameraTip, ImageView homeCameraTipView )
    {
        this.activity = activity;
        this.homeCameraTip = homeCameraTip;
        this.homeCameraTipView = homeCameraTipView;
    }

    public void onClick( View view )
    {
        if ( !homeCameraTip )
        {
            CommonUtil.setIsGuided( "home_camera_tip" );
            homeCameraTipView.setVisibility( View.GONE );
        }
        // A null popup means the tap only clears the tip.
        if ( activity.searchPopup != null )
        {
            if ( activity.searchPopup.isShowing() )
            {
                activity.searchPopup.dismiss();
            }
            else
            {
                // The popup opens below the tapped view, 5 dp lower, with DPIUtil converting the
                // offset to pixels.
                activity.searchPopup.showAsDropDown( view, 0, DPIUtil.dip2px( 5.0F ) );
            }
        }
    }
}
