/*
 * Starts a search with the search box's text when Enter is pressed; it reports Enter as handled
 * and leaves every other key to the default handling.
 */
package com.weltetia.app.mall.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

class SearchKeyListener implements View.OnKeyListener
{
    private final AutoCompleteTextView searchInput;
    final HomeMainActivity             activity;

    SearchKeyListener( HomeMainActivity activity, AutoCompleteTextView searchInput )
    {
        this.activity = activity;
        this.searchInput = searchInput;
    }

    public boolean onKey( View view, int keyCode, KeyEvent keyEvent )
    {
        boolean processed = true;
        switch ( keyCode )
        {
            case KeyEvent.KEYCODE_ENTER:
            {
                // Only the key-down half triggers the search, so one press searches once, and the
                // matching up event is still consumed.
                if ( keyEvent.getAction() == KeyEvent.ACTION_DOWN )
                {
                    activity.doSearch( searchInput.getText().toString() );
                }
                break;
            }
            default:
            {
                processed = false;
                break;
            }
        }
        return processed;
    }
}
