/*
 * Shows the stored message as a short toast over the order screen; the duration argument 0 equals
 * Toast.LENGTH_SHORT.
 */
package com.weltetia.app.mall.shopping;

import android.widget.Toast;

class FillOrderToastRunnable implements Runnable {
		final FillOrderActivity activity;
		private final String message;
        FillOrderToastRunnable(FillOrderActivity activity, String message) {
			this.activity = activity;
			this.message = message;
		}

		public void run() {
                Toast.makeText(activity, message, 0).show();
        }
}
