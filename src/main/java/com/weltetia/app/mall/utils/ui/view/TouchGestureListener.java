/*
 * Touch listener for the promotion view that stops auto-play on press. It forwards events to a
 * GestureDetector unless an animation is running. On release or cancel, it resets the touch flags
 * and wakes one thread waiting on the view's lock.
 */
package com.weltetia.app.mall.utils.ui.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.weltetia.app.mall.utils.Log;

class TouchGestureListener implements android.view.View.OnTouchListener {
	final CommodityPromotionView promotionView;
	private final GestureDetector gestureDetector;

	TouchGestureListener(CommodityPromotionView owner,
			GestureDetector gesturedetector) {
		super();
		promotionView = owner;
		gestureDetector = gesturedetector;
	}

	/**
	 * notify needs the monitor of lock, so it is called inside the synchronized block, and it
	 * wakes only one waiting thread.
	 */
	private void releaseTouchLock() {
		promotionView.touchDown = false;
		promotionView.gestureReady = true;
		promotionView.scrolling = false;
		synchronized (promotionView.lock) {
			if (Log.D)
				Log.d("CommodityPromotionView",
						"up currentThread.notify()");
			promotionView.lock.notify();
		}
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		boolean flag;
		flag = false;
		if (Log.D)
			Log.d("CommodityPromotionView", (new StringBuilder(" -->>onTouch() "))
					.append(promotionView.isAnimating).toString());
		switch (motionevent.getAction()) {
		default:
			break;

		case MotionEvent.ACTION_DOWN: 
			if (Log.D)
				Log.d("CommodityPromotionView", "ACTION_DOWN");
			promotionView.touchDown = true;
			promotionView.stopAutoPlay();
			break;

		case MotionEvent.ACTION_CANCEL: 
			if (Log.D)
				Log.d("CommodityPromotionView", "ACTION_CANCEL");
			// Cancel is treated like up, so an interrupted gesture still releases the lock.
			promotionView.touchReleased = true;
			break;

		case MotionEvent.ACTION_UP: 
			if (Log.D)
				Log.d("CommodityPromotionView", "ACTION_UP");
			promotionView.touchReleased = true;
			break;
		}
		// While isAnimating is true, events never reach the detector, so flings during an
		// animation are dropped and onTouch returns false.
		if (promotionView.isAnimating) {
		} else {
			flag = gestureDetector.onTouchEvent(motionevent);
		}
		// Release runs after the detector has seen the up event, so a fling is handled before the
		// waiter wakes; the flag is then cleared for the next gesture.
		if (promotionView.touchReleased) {
			releaseTouchLock();
			promotionView.touchReleased = false;
		}
		return flag;
	}
}
