/*
 * Handles the count dialog for a product inside a group. Cancel restores the shown count. Confirm
 * checks whether the new count differs from the group's stored item and caps it at 1000. A valid
 * new count is recorded in the activity's packsById summary for the group. In every case the
 * activity is then asked to change the quantity with action code 4.
 */
package com.weltetia.app.mall.shopping;

import android.widget.EditText;

import com.weltetia.app.mall.entity.cart.CartGroup;
import com.weltetia.app.mall.entity.cart.CartPackSummary;
import com.weltetia.app.mall.entity.cart.CartSkuSummary;
import com.weltetia.app.mall.entity.cart.CartYbDetail;
import com.weltetia.app.stmall.R;

class CartQuantityWatcher implements EditProductCountDialog.CountDialogListener {
    private final CartGroup group;
    private final CartYbDetail product;
    final ShoppingCartNewActivity activity;
    private final EditText quantityText;

    CartQuantityWatcher(final ShoppingCartNewActivity activity,
                        final CartGroup group, final CartYbDetail product,
                        EditText et) {
        this.activity = activity;
        this.group = group;
        this.product = product;
        this.quantityText = et;
    }

    @Override
    public void onCancel() {
        ShoppingCartNewActivity.refreshProductCount(this.activity,
                this.group.getId(), this.product.getId());
    }

    @Override
    public void onConfirm(int count) {
        // Scans the group's items for the entry matching this product and flags a change only when
        // its stored count differs from the chosen one.
        int len = this.group.getItems().size();
        // 是否数量变化
        boolean changed = false;
        for (int i = 0; i < len; i++) {
            CartYbDetail temp = (CartYbDetail) this.group.getItems().get(i);
            if (temp.getId() == this.product.getId()
                    && temp.getCount().intValue() != count) {
                changed = true;
                break;
            }
        }
        // 如果没改变
        if (changed == false) {
            ShoppingCartNewActivity.refreshProductCount(this.activity,
                    this.group.getId(), this.product.getId());
            count = this.product.getCount();
            // 如果数量大于1000 顶级
        } else if (count > 1000) {
            count = this.product.getCount();
            this.quantityText.setText(String.valueOf(count));
            this.activity.showWarning(R.string.cart_product_max_ceiling);
            ShoppingCartNewActivity.refreshProductCount(this.activity,
                    this.group.getId(), this.product.getId());
        } else {
            // An existing pack summary gets the new count set on every item whose product id
            // matches; a new item is appended only if none matches.
            CartPackSummary pack = this.activity.packsById.get(this.group.getId());
            if (pack != null) {
                boolean found = false;
                int len1 = pack.getItems().size();
                for (int j = 0; j < len1; j++) {
                    CartSkuSummary s = (CartSkuSummary) pack.getItems().get(j);
                    if (s.getProductId().equals(this.product.getId())) {
                        s.setCount(count);
                        found = true;
                    }
                }
                if (!found) {
                    pack.addItem(new CartSkuSummary(this.product.getId(), Integer.valueOf(count)));
                }
            } else {
                pack = new CartPackSummary(this.group.getId(), this.group.getCount(),
                        this.group.getMode());
                pack.addItem(new CartSkuSummary(this.product.getId(), Integer.valueOf(count)));
                this.activity.packsById.put(this.group.getId(), pack);
            }
        }
        // Runs after every branch, so a quantity change is sent even when the count was unchanged
        // or over the limit, using the reset count in those cases.
        this.activity.changeQuantity(this.product, null, this.group, count, 4);
    }
}
