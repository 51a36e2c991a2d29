/*
 * Resume hook for the cart screen: when the shared static needRefresh flag is set, it clears the
 * flag first and then reloads the cart once.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.MyActivity;

class ShoppingCarResumeListener implements MyActivity.ResumeListener {
	final ShoppingCarActivity activity;

	ShoppingCarResumeListener(ShoppingCarActivity owner) {
		activity = owner;
	}

	public void onResume() {
		if (ShoppingCarActivity.needRefresh) {
			ShoppingCarActivity.needRefresh = false;
			activity.reloadCart();
		}
	}
}
