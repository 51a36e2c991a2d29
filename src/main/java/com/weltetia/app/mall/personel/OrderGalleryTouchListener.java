/*
 * Turns a tap on an order row's product gallery into opening that order's detail, while still
 * letting the gallery scroll. A down event arms the tap and records where it started. A move
 * disarms it once the activity judges the finger has gone too far from that start point. An up
 * event that is still armed looks up the Product at the stored row position in the outer list and
 * passes it to the activity's checkDetail.
 */
package com.weltetia.app.mall.personel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.Log;

class OrderGalleryTouchListener implements View.OnTouchListener {
    final OrderListAdapter owner;

    OrderGalleryTouchListener(OrderListAdapter owner, AdapterView listView, int position) {
        this.owner = owner;
        listView$ = listView;
        position$ = position;
        pressed = false;
    }

    private final AdapterView listView$;
    private final int position$;
    private float downX;
    private float downY;
    private boolean pressed;

    public boolean onTouch(View view, MotionEvent event) {
        if (Log.D) {
            Log.d("MyOrderListActivity", " -->> onTouch ");
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            pressed = true;
            downX = event.getX();
            downY = event.getY();
            break;
        case MotionEvent.ACTION_UP:
            if (pressed) {
                if (null != listView$) {
                    Adapter adapter = listView$.getAdapter();
                    if (null != adapter) {
                        Object obj = adapter.getItem(position$);
                        // A missing list, a missing adapter or an item that is not a Product ends
                        // the gesture with no action.
                        if (null != obj && obj instanceof Product) {
                            Product product = (Product) obj;
                            owner.owner.activity.checkDetail(product);
                        }
                    }
                }
            }
            break;
        case MotionEvent.ACTION_MOVE:
            float moveX = event.getX();
            float moveY = event.getY();
            if (owner.owner.activity.isMovedTooFar(downX, downY, moveX, moveY)) {// 当移动两点距离过大时不当点击处理
                pressed = false;
                break;
            }
            // A move that stays near the original down point arms the tap again, even after an
            // earlier far move.
            pressed = true;
            break;
        // Any other action, such as cancel, drops the pending tap.
        default:
            pressed = false;
            break;
        }
        return false;// if you want parent can get event , false value
    }
}
