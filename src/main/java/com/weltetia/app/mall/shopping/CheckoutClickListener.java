/*
 * Starts checkout from the cart: with nothing selected it shows a toast, otherwise it opens
 * FillOrderActivity carrying the adapter's whole cart data.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.stmall.R;

class CheckoutClickListener implements View.OnClickListener {

	final ShoppingCartNewActivity activity;
	
	CheckoutClickListener(ShoppingCartNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!activity.cartAdapter.hasSelection()) {
            activity.showToast(R.string.cart_not_select_product);
        } else {
            // Nothing starts when the adapter holds no data.
            if (activity.cartAdapter != null && activity.cartAdapter.getData() != null) {
                // The three shared EasyBuyState flags are cleared before the order screen opens,
                // so that screen starts from a reset state.
                EasyBuyState.codEnabled = false;
                EasyBuyState.isPaying = false;
                EasyBuyState.loggedIn = false;
                Intent intent = new Intent(activity, FillOrderActivity.class);
                intent.putExtra("selectedCartResponseInfo", activity.cartAdapter.getData());
                activity.startActivity(intent);
            }
        }
	}

}
