/*
 * Switches the cart screen into its empty state: it shows the empty view and tip message and hides
 * the bottom bar, the list and the cart container.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.stmall.R;

class EmptyCartTask implements Runnable {

	final ShoppingCartNewActivity activity;
	
	EmptyCartTask(ShoppingCartNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.emptyView.setVisibility(View.VISIBLE);
		activity.showMessage(R.string.cart_empty_tip);
		activity.bottomBar.setVisibility(View.GONE);
		activity.listView.setVisibility(View.GONE);
		activity.cartContainer.setVisibility(View.GONE);
		// The login prompt is offered only to users who are not logged in.
		if (LoginUser.isLoggedIn()) {
			activity.loginTip.setVisibility(View.GONE);
			activity.loginButton.setVisibility(View.GONE);
		} else {
			activity.loginTip.setVisibility(View.VISIBLE);
			activity.loginButton.setVisibility(View.VISIBLE);
		}
	}

}
