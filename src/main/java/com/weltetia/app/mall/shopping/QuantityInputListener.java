/*
 * Handles the outcome of the product count dialog for a pack. It keeps the activity's pendingKeys
 * entry for that pack in step with whether a change is sent.
 */
package com.weltetia.app.mall.shopping;

import android.widget.EditText;

import com.weltetia.app.mall.entity.cart.CartPack;
import com.weltetia.app.stmall.R;

class QuantityInputListener implements EditProductCountDialog.CountDialogListener {

	private final CartPack item;
	private final EditText input;
	
	final ShoppingCartNewActivity activity;
	
	QuantityInputListener(ShoppingCartNewActivity activity, CartPack item, EditText input) {
		this.activity = activity;
		this.item = item;
		this.input = input;
	}

	@Override
	public void onCancel() {
		// Cancelling drops the pack's pending key without making any change.
		activity.pendingKeys.remove(item.getId());
	}

	@Override
	public void onConfirm(int count) {
		if (item.getNum() == count) {
			activity.pendingKeys.remove(item.getId());
        } else {
            int newCount = count;
            // Counts above 1000 are refused: with a current count of 3 and an entry of 1500, the
            // field is reset to 3, a toast is shown and the pending key is dropped. An entry of
            // exactly 1000 goes through.
            if (newCount > 1000) {
            	int currCount = item.getNum();
                input.setText(String.valueOf(currCount));
                activity.showToast(R.string.cart_product_max_ceiling);
                activity.pendingKeys.remove(item.getId());
                return;
            }
            activity.changeCount(null, null, item, newCount, 3);
        }
	}
}
