/*
 * Shows the activity's noticeMessage as a short toast, reading the field when run rather than when
 * the runnable is created.
 */
package com.weltetia.app.mall.shopping;

import android.widget.Toast;

class ShowNoticeRunnable implements Runnable {
        final FillOrderActivity activity;

        ShowNoticeRunnable(FillOrderActivity activity) {
			this.activity = activity;
		}

		public void run() {
                Toast.makeText(activity, activity.noticeMessage, 0).show();
        }
}
