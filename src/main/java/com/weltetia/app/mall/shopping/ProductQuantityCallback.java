/*
 * Handles the count dialog for a gift attached to a product. Confirm caps the entry at a limit,
 * rewriting the field and warning when it does so. It then sends the count through changeQuantity
 * with action code 2 for the gift alone. Cancel drops the product's packCounts entry.
 */
package com.weltetia.app.mall.shopping;

import android.widget.EditText;

import com.weltetia.app.mall.entity.cart.CartSkuSummary;
import com.weltetia.app.mall.entity.cart.CartYbDetail;
import com.weltetia.app.mall.entity.cart.CartYbItem;
import com.weltetia.app.stmall.R;

class ProductQuantityCallback implements EditProductCountDialog.CountDialogListener {
    private final CartYbDetail product;
    private final CartYbItem gift;
    private final EditText quantityText;
    final ShoppingCartNewActivity activity;
    
    ProductQuantityCallback(final ShoppingCartNewActivity activity, final CartYbDetail product, final EditText quantityText, final CartYbItem curItem) {
        this.activity = activity;
        this.product = product;
        this.quantityText = quantityText;
        this.gift = curItem;
    }
    
    @Override
    public void onCancel() {
        this.activity.packCounts.remove(this.product.getId());
    }
    
    @Override
    public void onConfirm(final int count) {
        int nowNum = count;
        // The limit is the count stored for the product in giftsById when present, else the
        // product's own count. For example, a limit of 3 turns an entry of 7 into 3.
        final CartSkuSummary gS = this.activity.giftsById.get(this.product.getId());
        int qLimit;
        if (gS != null) {
            qLimit = gS.getCount();
        } else {
            qLimit = this.product.getCount();
        }
        if (qLimit < nowNum) {
            nowNum = qLimit;
            this.quantityText.setText(String.valueOf(nowNum));
            this.activity.showWarning(R.string.cart_pack_not_exceed_main_product_num);
        }
        this.activity.changeQuantity(null, this.gift, null, nowNum, 2);
    }
}
