/*
 * Wraps a CustomDialog's show() in a Runnable so it can be posted to the UI thread; the owner
 * field is not read here.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.ui.CustomDialog;

class ShowDialogRunnable implements Runnable
{
    final ShoppingCartController.ActivityCartListener owner;
    private final CustomDialog dialog;

    ShowDialogRunnable(ShoppingCartController.ActivityCartListener owner, CustomDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void run()
    {
        this.dialog.show();
    }
}
