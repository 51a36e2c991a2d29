/*
 * Touch listener that closes the login history list when the user drags while the list is showing.
 */
package com.weltetia.app.mall.login;

import android.view.MotionEvent;
import android.view.View;

class LoginTouchListener implements View.OnTouchListener {

	final LoginActivity activity;

	LoginTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The event is consumed only for a move while the history is visible, and the list is
            // hidden with a null animation. Every other event returns false so the view handles it
            // normally.
            boolean consumed = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (activity.historyView.getVisibility() == View.VISIBLE) {
                        activity.toggleHistoryVisibility(null, false);
                        consumed = true;
                    }
                    break;
                default:
                    break;
            }
            return consumed;
        }
}
