/*
 * Touch listener for the main activity's guide overlay that removes the overlay when a touch is
 * lifted.
 */
package com.weltetia.app.mall;

import android.view.MotionEvent;
import android.view.View;

/*package*/ class MainGuideTouchListener implements View.OnTouchListener {

	final MainActivity activity;
	
	/*package*/ MainGuideTouchListener(MainActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				activity.removeGuideView();
				break;
		}
		// Returning true for every action, including down, keeps the view receiving the gesture,
		// so the later up event arrives.
		return true;
	}
}
