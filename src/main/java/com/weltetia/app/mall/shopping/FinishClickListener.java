/*
 * Closes the order screen when the attached view is clicked, with no other cleanup or flag
 * changes.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
        final FillOrderActivity activity;

        FinishClickListener(FillOrderActivity activity) {
			this.activity = activity;
		}

		@Override
        public void onClick(View v) {
                activity.finish();
        }
}
