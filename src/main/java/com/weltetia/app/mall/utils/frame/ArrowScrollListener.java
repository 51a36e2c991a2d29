/*
 * Watches touches on the activity's bottom bar and shows either the left or the right arrow from
 * the bar's horizontal scroll. It checks once when the touch arrives and again 500 ms later
 * through ArrowHandler, which calls back into updateArrows.
 */
package com.weltetia.app.mall.utils.frame;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.Log;

class ArrowScrollListener
    implements android.view.View.OnTouchListener
{

    final ScrollableTabActivity activity;
    final Handler handler;

    ArrowScrollListener(ScrollableTabActivity scrollabletabactivity)
    {
        super();
        activity = scrollabletabactivity;
        handler = new ArrowHandler(this);
    }

    final void updateArrows()
    {
        if(activity.isShowArrow)
        {
            // Within 15 dp of the start only the right arrow shows (8 is GONE, 0 is VISIBLE). Past
            // 49 dp (64 - 15) only the left arrow shows. Between the two, for example at 30 dp,
            // both arrows keep their current state.
            if(activity.bottomBar.getScrollX() <= DPIUtil.dip2px(15))
            {
                activity.arrow_left.setVisibility(8);
                activity.arrow_right.setVisibility(0);
                return;
            }
            if(activity.bottomBar.getScrollX() > DPIUtil.dip2px(64) - DPIUtil.dip2px(15))
            {
                activity.arrow_right.setVisibility(8);
                activity.arrow_left.setVisibility(0);
            }
        }
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        if(Log.D)
            System.out.println((new StringBuilder("bottomBar.getScrollX() = ")).append(activity.bottomBar.getScrollX()).toString());
        updateArrows();
        // The delayed recheck catches scrolling that goes on after the touch. Returning false
        // leaves the event for the bar to scroll.
        handler.sendEmptyMessageDelayed(0, 500L);
        return false;
    }
}
