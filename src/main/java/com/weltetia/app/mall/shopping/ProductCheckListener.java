/*
 * Sends a product checkbox's state to the controller. The click has already toggled the box, so a
 * checked box selects the product and an unchecked box unselects it, with the activity's listener
 * receiving the result. The view must be a CheckBox.
 */
package com.weltetia.app.mall.shopping;

import android.widget.CheckBox;

import com.weltetia.app.mall.entity.cart.CartYbDetail;

class ProductCheckListener implements android.view.View.OnClickListener {
    private final CartYbDetail product;
    final ShoppingCartNewActivity activity;
    ProductCheckListener(final ShoppingCartNewActivity activity, final CartYbDetail product) {
        this.activity = activity;
        this.product = product;
    }
    
    @Override
    public void onClick(final android.view.View v) {
        if (((CheckBox) v).isChecked()) {
            ShoppingCartController.selectItem(this.activity.myActivity, this.product, null, this.activity.listener);
        } else {
            ShoppingCartController.unSelectItem(this.activity.myActivity, this.product, null, this.activity.listener);
        }
    }
}
