/*
 * Closes the dialog that was clicked and does nothing else; the captured activity is not used by
 * the click.
 */
package com.weltetia.app.mall.shopping;

class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final ShoppingCartNewActivity activity;
    DismissDialogClickListener(final ShoppingCartNewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final android.content.DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
