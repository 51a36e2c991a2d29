/*
 * Installs the shortcut grid and routes its taps. As a Runnable it builds a ShortcutsAdapter over
 * the item list, binding "Icon" and "Title" to the item views, and attaches a
 * ShortcutsTouchListener that calls onItemClick for a completed tap. onItemClick uses an item's
 * own click listener first; otherwise it dispatches on the item's numeric type to a product list,
 * a pay-token web page or the news list.
 */
package com.weltetia.app.mall.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.weltetia.app.mall.entity.HomeLayout;
import com.weltetia.app.mall.jdnews.JdNewsListActivity;
import com.weltetia.app.mall.open.InterfaceActivity;
import com.weltetia.app.mall.product.ProductListActivity;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.URLParamMap;
import com.weltetia.app.stmall.R;

import java.util.List;

class ShortcutsSetup implements Runnable
{
    private final List                         items;
    final ShortcutsManager                     host;

    ShortcutsSetup( ShortcutsManager host, List items )
    {
        this.host = host;
        this.items = items;
    }

    /**
     * The position is an adapter position, and a null item does nothing.
     */
    final void onItemClick( int position )
    {
        HomeLayout layout = (HomeLayout)host.gridView.getItemAtPosition( position );
        if ( layout != null )
        {
            View.OnClickListener listener = layout.getOnClickListener();
            if ( listener != null )
            {
                // The child index is the adapter position minus the first visible position, so
                // position 7 with position 4 first visible gives child 3; for an item that is not
                // on screen, the listener gets a null view.
                listener.onClick( host.gridView.getChildAt( position - host.gridView.getFirstVisiblePosition() ) );
            }
            else
            {
                String type_val = layout.getType();
                // A null or empty type means the tap does nothing.
                if ( !TextUtils.isEmpty( type_val ) )
                {
                    // A type that fails to parse, such as "abc", keeps -1, which falls to the
                    // default branch and does nothing.
                    int type = -1;
                    try
                    {
                        type = Integer.parseInt( type_val );
                    }
                    catch ( Exception e )
                    {
                        if ( Log.D )
                        {
                            e.printStackTrace();
                        }
                    }
                    switch ( type )
                    {
                        // product list
                        case 0:
                        {
                            Intent intent = new Intent( host.activity, ProductListActivity.class );
                            Bundle bundle = new Bundle();
                            bundle.putBoolean( "shortcuts", true );
                            // The "" + prefix turns a null function id or title into the string
                            // "null" instead of a null extra.
                            bundle.putString( "functionId", "" + layout.getFunctionId() );
                            bundle.putString( "name", "" + layout.getTitle() );
                            intent.putExtras( bundle );
                            host.activity.startActivityInFrame( intent );
                            break;
                        }

                        // web page
                        case 2:
                        {
                            // For a web page, the function id names the pay-token function, and
                            // ShortcutUrlListener opens the returned URL.
                            InterfaceActivity.requestPayToken( layout.getFunctionId(), new URLParamMap(),
                                    new ShortcutUrlListener( this ) );
                            break;
                        }

                        // news list
                        case 4:
                        {
                            Intent intent = new Intent( host.activity, JdNewsListActivity.class );
                            host.activity.startActivityInFrame( intent );
                            break;
                        }
                        // Any other type, including 1 and 3, is ignored.
                        default:
                        {
                            break;
                        }
                    }
                }
            }
        }
    }

    public void run()
    {
        host.adapter = new ShortcutsAdapter( this, host.activity, items, R.layout.shortcuts_item,
                new String[] { "Icon", "Title" }, new int[] { R.id.shortcuts_item_icon, R.id.shortcuts_item_text } );
        host.adapter.setAllowNoImage( false );
        host.gridView.setAdapter( host.adapter );
        host.gridView.setOnTouchListener( new ShortcutsTouchListener( this ) );
    }
}
