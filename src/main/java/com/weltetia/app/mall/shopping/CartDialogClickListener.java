/*
 * Acts on the choice picked in a product's context dialog: option 0 deletes, option 1 opens
 * editing and option 2 adds the product to favorites. The dialog is dismissed after any choice,
 * including indices other than 0 to 2 and after a failure.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.cart.CartGroup;
import com.weltetia.app.mall.entity.cart.CartPackSummary;
import com.weltetia.app.mall.entity.cart.CartYbDetail;

class CartDialogClickListener implements android.content.DialogInterface.OnClickListener {
    private final CartGroup group;
    private final CartYbDetail product;
    /**
     * When true, delete goes through a pack built from the group instead of the single product,
     * and edit is told it is in this mode.
     */
    private final boolean singleMode;
    final ShoppingCartNewActivity activity;
    
    CartDialogClickListener(final ShoppingCartNewActivity activity, final boolean singleMode, final CartGroup group, final CartYbDetail product) {
        this.activity = activity;
        this.singleMode = singleMode;
        this.group = group;
        this.product = product;
    }
    
    @Override
    public void onClick(final android.content.DialogInterface dialog, final int which) {
        try {
            if (which == 0) {
                if (this.singleMode) {
                    // The pack carries the group's id, count and mode. The product is added only
                    // when one was given, so a null product sends the pack with no item listed.
                    final CartPackSummary pack = new CartPackSummary(this.group.getId(), this.group.getCount(), this.group.getMode());
                    if (this.product != null) {
                        pack.addItem(this.product);
                    }
                    ShoppingCartController.deleteOnePack(this.activity.myActivity, pack, this.activity.listener);
                } else {
                    ShoppingCartController.deleteOneYb(this.activity.myActivity, this.product, this.activity.listener);
                }
            } else if (which == 1) {
                ShoppingCartNewActivity.editProduct(this.activity, this.product, this.singleMode);
            } else if (which == 2) {
                // Long.parseLong throws on a non-numeric id; that is caught below, like any other
                // exception, and only printed.
                ShoppingCartNewActivity.addFavorite(this.activity, Long.parseLong(this.product.getId()));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the dialog closes even when an action throws.
        dialog.dismiss();
    }
}
