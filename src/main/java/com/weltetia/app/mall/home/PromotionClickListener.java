/*
 * When the view is clicked, opens the promotion screen inside the activity's frame.
 */
package com.weltetia.app.mall.home;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.promotion.PromotionActivity;
import com.weltetia.app.mall.utils.Log;

class PromotionClickListener implements View.OnClickListener
{
    final HomeMainActivity activity;

    PromotionClickListener( HomeMainActivity activity )
    {
        this.activity = activity;
    }

    public void onClick( View v )
    {
        try
        {
            Intent intent = new Intent( activity, PromotionActivity.class );
            activity.startActivityInFrame( intent );
        }
        catch ( Exception e )
        {
            // Any exception from starting the screen is swallowed, and its trace prints only when
            // Log.D is on.
            if ( Log.D )
            {
                e.printStackTrace();
            }
        }
    }
}
