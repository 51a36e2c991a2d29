/*
 * Turns raw touches on the shortcut grid into clicks: touch-down marks the item under the finger
 * as pressed, and touch-up over that same item calls onItemClick. A cancel, or a release over
 * another item, only clears the pressed state.
 */
package com.weltetia.app.mall.home;

import android.view.MotionEvent;
import android.view.View;

class ShortcutsTouchListener implements View.OnTouchListener
{
    /**
     * Adapter position from the last down event; it is -1 after a reset.
     */
    private int         pressedPosition;

    private View        pressedView;

    final ShortcutsSetup owner;

    ShortcutsTouchListener( ShortcutsSetup owner )
    {
        this.owner = owner;
    }

    private void resetPressed()
    {
        pressedPosition = -1;
        if ( pressedView != null )
        {
            this.pressedView.setPressed( false );
        }
    }

    public boolean onTouch( View v, MotionEvent event )
    {
        int x = (int)event.getX();
        int y = (int)event.getY();
        int currentPosition = -1;

        switch ( event.getAction() )
        {
            case MotionEvent.ACTION_DOWN:
            {
                currentPosition = owner.host.gridView.pointToPosition( x, y );
                pressedPosition = currentPosition;
                // getChildAt takes a child index, so the first visible position is subtracted.
                pressedView = owner.host.gridView.getChildAt( currentPosition - owner.host.gridView.getFirstVisiblePosition() );
                if ( pressedView != null )
                {
                    pressedView.setPressed( true );
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            {
                currentPosition = owner.host.gridView.pointToPosition( x, y );
                // Equal positions mean the down and up landed on the same item, both at position 5
                // for example. Off any item, pointToPosition gives -1, and two off-item points
                // give -1 minus -1 = 0, so onItemClick(-1) runs and getItemAtPosition returns
                // null.
                if ( pressedPosition - currentPosition == 0 )
                {
                    owner.onItemClick( pressedPosition );
                }
                resetPressed();
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            {
                resetPressed();
                break;
            }
        }
        // Returning true consumes every event, so the grid's own click and scroll handling never
        // sees these touches.
        return true;
    }
}
