/*
 * Confirming the delete dialog sends the activity's current products and packs lists to the
 * controller in one deletion call, with the activity's listener receiving the result.
 */
package com.weltetia.app.mall.shopping;

class ConfirmDeleteClickListener implements android.content.DialogInterface.OnClickListener {
    final ShoppingCartNewActivity activity;
    ConfirmDeleteClickListener(final ShoppingCartNewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final android.content.DialogInterface dialog, final int which) {
        ShoppingCartController.deleteSkusAndPacks(this.activity.myActivity, this.activity.products, this.activity.packs, this.activity.listener);
    }
}
