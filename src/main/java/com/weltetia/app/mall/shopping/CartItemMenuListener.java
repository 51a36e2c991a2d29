/*
 * Carries out the choice from a cart item's long-press dialog. Index 0 sets the activity's
 * isDeleting flag and starts a CartItemDeleteThread for the stored position and product. Index 1
 * opens product detail with the same extras as a plain tap. Index 2 adds the product to favorites.
 * The info and favorite choices are skipped while the cart is being edited, and other indexes do
 * nothing.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductDetailActivity;

class CartItemMenuListener implements DialogInterface.OnClickListener {
    final CartItemLongClickListener owner;

    private final Product product;
    private final int position;

    CartItemMenuListener(CartItemLongClickListener owner, Product product, int position) {
        this.owner = owner;
        this.product = product;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            if (which == 0) {
                owner.owner.parent.activity.isDeleting = true;
                owner.owner.parent.activity.isDeleting = true;
                // isDeleting is set before the thread starts, so the flag is already true when
                // deletion begins on the other thread.
                new CartItemDeleteThread(this, position, product).start();

                dialog.dismiss();
            } else if (which == 1) {
                if (!owner.owner.parent.activity.isEditing) {
                    Intent intent = new Intent(owner.owner.parent.activity, ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", product.getId());
                    bundle.putString("title", product.getName());
                    intent.putExtras(bundle);
                    intent.putExtra("source", new SourceEntity("shoppingCart_product", null));
                    owner.owner.parent.activity.startActivityInFrame(intent);
                }
            } else if (which == 2) {
                if (!owner.owner.parent.activity.isEditing) {
                    owner.owner.parent.activity.addToFavorites(product);
                }
            }
        } catch (Exception e) {
            // Any exception from the chosen action is printed and swallowed, and the dialog is
            // still dismissed below.
            e.printStackTrace();
        }
        // Runs for every choice, so after a delete the dialog is dismissed twice.
        dialog.dismiss();
    }
}
