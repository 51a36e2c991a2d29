/*
 * Syncs the cart screen's controls with the activity's selection state: the select-all box
 * background follows allSelected, and the bottom bar shows only while at least one SKU or pack is
 * selected.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.stmall.R;

class CartViewRefresher implements Runnable {

	final ShoppingCartNewActivity activity;
	
	CartViewRefresher(ShoppingCartNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.allSelected) {
			activity.selectAllBox.setBackgroundResource(R.drawable.android_login_checkbox);
		} else {
			activity.selectAllBox.setBackgroundResource(R.drawable.android_login_checkbox_pressed);
		}

		if (activity.selectedSkus.size() > 0 || activity.selectedPacks.size() > 0) {
			activity.bottomBar.setVisibility(View.VISIBLE);
		} else {
			activity.bottomBar.setVisibility(View.GONE);
		}

		// The cart container is always made visible here, and the login tip and button are shown
		// again if the tip had been hidden.
		activity.cartContainer.setVisibility(View.VISIBLE);
		if (activity.loginTip.getVisibility() == View.GONE) {
			activity.loginTip.setVisibility(View.VISIBLE);
			activity.loginButton.setVisibility(View.VISIBLE);
		}
	}
}
