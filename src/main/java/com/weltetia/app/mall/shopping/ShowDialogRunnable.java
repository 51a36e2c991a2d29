package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.ui.CustomDialog;

/**
 * Wraps dialog.show() so the call can be posted and run later.
 */
class ShowDialogRunnable implements Runnable
{
    final ShoppingCartHelper.ShoppingCartPresenter owner;
    private final CustomDialog dialog;

    ShowDialogRunnable(ShoppingCartHelper.ShoppingCartPresenter owner, CustomDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void run()
    {
        this.dialog.show();
    }
}
