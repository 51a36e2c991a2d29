/*
 * Dialog subclass whose button callback dismisses the dialog only for the positive button; any
 * other button leaves it open.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

import com.weltetia.app.mall.utils.ui.CustomDialog;

class DismissDialogListener extends CustomDialog
{
    final ShoppingCartController.ActivityCartListener owner;

    DismissDialogListener(ShoppingCartController.ActivityCartListener owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton)
    {
        switch (whichButton)
        {
            // -1 is DialogInterface.BUTTON_POSITIVE.
            case -1:
                dialog.dismiss();
                break;
        }
    }
}
