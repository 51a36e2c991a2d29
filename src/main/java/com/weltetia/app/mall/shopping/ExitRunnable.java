/*
 * Marks the easy-buy flow as cancelled and then closes the order screen; the flag is static, so it
 * outlives this activity.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.easybuy.EasyBuyState;

class ExitRunnable implements Runnable {
        final FillOrderActivity activity;

        ExitRunnable(FillOrderActivity activity) {
			this.activity = activity;
		}

		public void run() {
                EasyBuyState.cancelled = true;
                try {
                        activity.finish();
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }
}
