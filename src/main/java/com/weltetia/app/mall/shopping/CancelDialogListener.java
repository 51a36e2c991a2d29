/*
 * Dialog button handler that only dismisses the dialog; the menu reference it keeps is not read
 * here.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener
{
    final EasyGoItemMenu menu;

    CancelDialogListener(EasyGoItemMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
