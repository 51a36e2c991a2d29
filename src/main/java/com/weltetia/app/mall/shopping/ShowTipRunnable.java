/*
 * Shows or hides the order screen's tip bar for a given message, but does nothing while the
 * activity's hideTip or tipClosed flag is set.
 */
package com.weltetia.app.mall.shopping;

import android.text.TextUtils;
import android.view.View;

class ShowTipRunnable implements Runnable {
		final FillOrderActivity activity;
		private final String message;
        ShowTipRunnable(FillOrderActivity activity, String message) {
			this.activity = activity;
			this.message = message;
		}

		public void run() {
                if (!activity.hideTip && !activity.tipClosed) {
                        // A null or empty message hides both the text and its layout instead of
                        // showing a blank bar.
                        if (!TextUtils.isEmpty(message)) {
                                activity.tipTextView.setText(message);
                                activity.tipTextView.setVisibility(View.VISIBLE);
                                activity.tipLayout.setVisibility(View.VISIBLE);
                        } else {
                                activity.tipTextView.setVisibility(View.GONE);
                                activity.tipLayout.setVisibility(View.GONE);
                        }
                }
        }
}
