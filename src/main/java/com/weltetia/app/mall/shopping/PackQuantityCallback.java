/*
 * Handles the count dialog for an item inside a pack. Confirm caps the chosen count at a limit
 * taken from the pack or its main product. When the cap applies, it rewrites the field and warns.
 * It then sends the count through changeQuantity with action code 5. Cancel drops the gift
 * detail's entry from packCounts.
 */
package com.weltetia.app.mall.shopping;

import android.widget.EditText;

import com.weltetia.app.mall.entity.cart.CartGroup;
import com.weltetia.app.mall.entity.cart.CartPackSummary;
import com.weltetia.app.mall.entity.cart.CartSkuSummary;
import com.weltetia.app.mall.entity.cart.CartYbDetail;
import com.weltetia.app.mall.entity.cart.CartYbItem;
import com.weltetia.app.stmall.R;

class PackQuantityCallback implements EditProductCountDialog.CountDialogListener {
    private final CartYbDetail product;
    private final String mode;
    private final CartYbItem gift;
    private final EditText quantityText;
    private final CartGroup group;
    final ShoppingCartNewActivity activity;
    
    PackQuantityCallback(final ShoppingCartNewActivity activity, final String mode, final CartGroup group, final CartYbDetail product, final EditText quantityText, final CartYbItem curItem) {
        this.activity = activity;
        this.mode = mode;
        this.group = group;
        this.product = product;
        this.quantityText = quantityText;
        this.gift = curItem;
    }
    
    @Override
    public void onCancel() {
        this.activity.packCounts.remove(this.gift.getDetail().getId());
    }
    
    @Override
    public void onConfirm(final int count) {
        // For mode "4" the limit is the pack's own count, read from the packsById summary when one
        // exists and otherwise from the group.
        int qLimit = 0;
        final String mode = this.mode;
        if ("4".equals(mode)) {
            final CartPackSummary p = this.activity.packsById.get(this.group.getId());
            if (p != null) {
                qLimit = p.getCount();
            } else {
                qLimit = this.group.getCount();
            }
        } else {
            // For any other mode the limit is the main product's count as recorded in the group's
            // pack summary. It falls back to the product's own count when no summary exists or no
            // item matches.
            boolean find = false;
            final CartPackSummary p2 = this.activity.packsById.get(this.group.getId());
            CartSkuSummary productSummary = null;
            if (p2 != null) {
                for (final Object entry : p2.getItems()) {
                    final CartSkuSummary item = (CartSkuSummary) entry;
                    if (item.getProductId().equals(this.product.getId())) {
                        productSummary = item;
                        find = true;
                        break;
                    }
                }
            }
            if (find) {
                qLimit = productSummary.getCount();
            } else {
                qLimit = this.product.getCount();
            }
        }
        // Example: with a limit of 2, an entry of 5 sends 2, writes "2" into the field and shows
        // the warning. An entry of 2 or less is sent unchanged.
        int nowNum = count;
        if (qLimit < nowNum) {
            nowNum = qLimit;
            this.quantityText.setText(String.valueOf(nowNum));
            this.activity.showWarning(R.string.cart_pack_not_exceed_main_product_num);
        }
        this.activity.changeQuantity(this.product, this.gift, this.group, nowNum, 5);
    }
}
