/*
 * Touch listener that swallows every touch while the static ScrollableTabActivity.isCanOnTouch
 * flag is false and lets touches through while it is true.
 */
package com.weltetia.app.mall.utils.frame;

import android.view.MotionEvent;
import android.view.View;

class TabTouchBlocker implements View.OnTouchListener
{
    final ScrollableTabActivity activity;

    TabTouchBlocker(ScrollableTabActivity scrollabletabactivity)
    {
        super();
        activity = scrollabletabactivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        return !ScrollableTabActivity.isCanOnTouch;
    }
}
