/*
 * On each touch-down in the search box, logs if Log.D is on and reports the default event to the
 * activity.
 */
package com.weltetia.app.mall.home;

import android.view.MotionEvent;
import android.view.View;

import com.weltetia.app.mall.utils.Log;

class SearchTouchListener implements View.OnTouchListener
{
    final HomeMainActivity activity;

    SearchTouchListener( HomeMainActivity activity )
    {
        this.activity = activity;
    }

    public boolean onTouch( View v, MotionEvent event )
    {
        if ( event.getAction() == MotionEvent.ACTION_DOWN )
        {
            if ( Log.D )
                Log.d( activity.logTag, " -->> autoCompleteTextView onTouch Action:Down" );
            activity.reportDefaultEvent();
        }
        // Returning false lets the view's own handling of the touch still run.
        return false;
    }
}
