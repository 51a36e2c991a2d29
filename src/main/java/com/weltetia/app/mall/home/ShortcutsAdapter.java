/*
 * Grid adapter for the home shortcuts. After the base adapter binds the icon and title, it shows
 * the recharge tip badge on the phone-recharge item until that tip has been guided.
 */
package com.weltetia.app.mall.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class ShortcutsAdapter extends MySimpleAdapter
{
    /**
     * Gives access to the ShortcutsManager host, whose indicator field this adapter sets.
     */
    final ShortcutsSetup setup;

    ShortcutsAdapter( ShortcutsSetup setup, MyActivity activity, List dataList, int layoutId,
            String[] dataKeys, int[] layoutKeys )
    {
        super( activity, dataList, layoutId, dataKeys, layoutKeys );
        this.setup = setup;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        if ( Log.D )
        {
            Log.d( "Shortcuts", "onShowView position-->> " + position );
        }

        convertView = super.getView( position, convertView, parent );

        TextView textView = (TextView)convertView.findViewById( R.id.shortcuts_item_text );
        // The recharge item is recognised only by its displayed title matching the
        // home_phone_recharge string.
        if ( textView != null
                && setup.host.activity.getString( R.string.home_phone_recharge ).equals( textView.getText() ) )
        {
            if ( !CommonUtil.activityIsGuided( "home_recharge_tip" ) )
            {
                // The badge view is stored on the host so that HideTipRunnable can hide it later;
                // each rebind of that item replaces the stored view.
                setup.host.indicator = (ImageView)convertView.findViewById( R.id.shortcuts_item_tip );
                if ( setup.host.indicator != null )
                {
                    setup.host.indicator.setVisibility( View.VISIBLE );
                }
            }
        }

        return convertView;
    }

}
