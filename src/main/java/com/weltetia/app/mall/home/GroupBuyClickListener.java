/*
 * On a click, requests a pay token for the "tuan" function with empty parameters;
 * GroupBuyUrlListener receives the resulting URL and posts an OpenUrlRunnable through the
 * activity.
 */
package com.weltetia.app.mall.home;

import android.view.View;

import com.weltetia.app.mall.open.InterfaceActivity;
import com.weltetia.app.mall.utils.URLParamMap;

/**
 * 控件listener
 * 
 */
class GroupBuyClickListener implements View.OnClickListener
{
    final HomeMainActivity activity;

    GroupBuyClickListener( HomeMainActivity activity )
    {
        this.activity = activity;
    }

    public void onClick( View v )
    {
        InterfaceActivity.requestPayToken( "tuan", new URLParamMap(), new GroupBuyUrlListener( this ) );
    }
}
