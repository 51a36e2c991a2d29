/*
 * Handler that, after delivering each message, asks its ArrowScrollListener to recompute arrow
 * visibility, which gives a delayed recheck after a touch.
 */
package com.weltetia.app.mall.utils.frame;

import android.os.Handler;
import android.os.Message;

class ArrowHandler extends Handler
{

    final ArrowScrollListener arrowListener;

    ArrowHandler(ArrowScrollListener arrowscrolllistener)
    {
        super();
        arrowListener = arrowscrolllistener;
    }

    public void dispatchMessage(Message message)
    {
        super.dispatchMessage(message);
        arrowListener.updateArrows();
    }
}
