/*
 * Handles the count dialog for a standalone product. A changed count of at most 1000 is sent
 * through changeQuantity with action code 1. An unchanged count, or a cancel, only drops the
 * product's giftsById entry.
 */
package com.weltetia.app.mall.shopping;

import android.widget.EditText;

import com.weltetia.app.mall.entity.cart.CartYbDetail;
import com.weltetia.app.stmall.R;

class PlainQuantityCallback implements EditProductCountDialog.CountDialogListener {
    private final CartYbDetail product;
    private final EditText quantityText;
    final ShoppingCartNewActivity activity;

    PlainQuantityCallback(final ShoppingCartNewActivity activity,
                          final CartYbDetail product, final EditText quantityText) {
        this.activity = activity;
        this.product = product;
        this.quantityText = quantityText;
    }

    @Override
    public void onCancel() {
        this.activity.giftsById.remove(this.product.getId());
    }

    @Override
    public void onConfirm(final int count) {
        if (this.product.getCount().intValue() != count) {
            // Above 1000, the entry is dropped, the field is reset to the product's current count
            // and the ceiling warning is shown, with no request sent. For example, 1001 reverts
            // the field to a current count such as 3.
            if (count > 1000) {
                this.activity.giftsById.remove(this.product.getId());
                this.quantityText.setText(this.product.getCount().toString());
                this.product.getCount().intValue();
                this.activity
                        .showWarning(R.string.cart_product_max_ceiling);
            } else {
                this.activity.changeQuantity(this.product, null, null,
                        count, 1);
            }
        } else {
            this.activity.giftsById.remove(this.product.getId());
        }
    }
}
