/*
 * Shows an action dialog when a cart item is long-pressed. The dialog offers delete, view product
 * info and add to favorites. The chosen index goes to CartItemMenuListener together with the same
 * product and list position.
 */
package com.weltetia.app.mall.shopping;

import android.app.AlertDialog;
import android.view.View;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.stmall.R;

class CartItemLongClickListener implements View.OnLongClickListener {
    final CartItemAdapter owner;

    private final Product product;
    private final int position;

    CartItemLongClickListener(CartItemAdapter owner,
                              Product product,
                              int position) {
        this.owner = owner;
        this.product = product;
        this.position = position;
    }

    public boolean onLongClick(View v) {

        // While editing, the long press is consumed without opening the dialog.
        if (owner.parent.activity.isEditing) {
            return true;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.parent.activity);

        builder.setTitle(owner.parent.activity.getResources().getString(R.string.cart_op));
        // Item order matters: CartItemMenuListener maps index 0 to delete, 1 to product info and 2
        // to favorites, so reordering these strings changes what each choice does.
        builder
                .setItems(
                        new String[]{
                                owner.parent.activity.getResources().getString(
                                        R.string.easy_buy_delete),
                                owner.parent.activity.getResources().getString(
                                        R.string.check_prod_info),
                                owner.parent.activity.getResources().getString(
                                        R.string.check_add_collect)},
                        new CartItemMenuListener(this, product, position))
                .show();
        // Returning true marks the long press as handled.
        return true;
    }
}
