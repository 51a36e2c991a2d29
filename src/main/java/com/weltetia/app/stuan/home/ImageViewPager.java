/*
 * Image pager that takes every touch itself and tells a listener about taps made without moving.
 * Intercepting all events keeps child pages from receiving touches, and on down and move it asks
 * parents not to intercept. An up at exactly the down position is consumed as a tap; anything else
 * goes to normal paging.
 */
package com.weltetia.app.stuan.home;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageViewPager extends ViewPager {
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}

	OnSingleTouchListener singleTouchListener;

	public interface OnSingleTouchListener {
		void onSingleTouch();
	}

	/**
	 * Down position and latest event position, compared with exact float equality on ACTION_UP, so
	 * even a one-pixel drift is not a tap.
	 */
	PointF downPoint = new PointF();
	PointF upPoint = new PointF();

	public ImageViewPager(Context context) {
		super(context);
	}

	public ImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void dispatchSingleTouch() {
		// With no listener set, a tap does nothing, but onTouchEvent still consumes it.
		if (null != singleTouchListener)
			singleTouchListener.onSingleTouch();
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		upPoint.x = evt.getX();
		upPoint.y = evt.getY();
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			downPoint.x = evt.getX();
			downPoint.y = evt.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (evt.getAction() == MotionEvent.ACTION_MOVE) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (evt.getAction() == MotionEvent.ACTION_UP) {
			if (downPoint.x == upPoint.x && downPoint.y == upPoint.y) {
				dispatchSingleTouch();// 分发屏幕触碰事件
				return true;
			}
		}
		return super.onTouchEvent(evt);
	}

	public void setOnSingleTouchListener(OnSingleTouchListener listener) {
		this.singleTouchListener = listener;
	}

}
