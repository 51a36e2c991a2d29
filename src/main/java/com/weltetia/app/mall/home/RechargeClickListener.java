/*
 * Opens phone recharge: the first click marks the recharge tip guided and refreshes the shortcut
 * indicator, then every click requests a "chongzhi" pay token whose URL RechargeUrlListener
 * handles.
 */
package com.weltetia.app.mall.home;

import android.view.View;

import com.weltetia.app.mall.open.InterfaceActivity;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.URLParamMap;

/**
 * 控件listener
 * 
 */
class RechargeClickListener implements View.OnClickListener
{
    final HomeMainActivity activity;

    RechargeClickListener( HomeMainActivity activity )
    {
        this.activity = activity;
    }

    public void onClick( View v )
    {
        // Once the tip is guided, later clicks go straight to the token request.
        if ( !CommonUtil.activityIsGuided( "home_recharge_tip" ) )
        {
            CommonUtil.setIsGuided( "home_recharge_tip" );
            activity.shortcutsController.refreshIndicator();
        }

        InterfaceActivity.requestPayToken( "chongzhi", new URLParamMap(),
                new RechargeUrlListener( this ) );
    }
}
