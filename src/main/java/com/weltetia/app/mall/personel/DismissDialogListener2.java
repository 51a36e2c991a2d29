package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final MyOrderPostPayConfirm confirm;

    DismissDialogListener2(MyOrderPostPayConfirm confirm) {
        this.confirm = confirm;
    }

    /**
     * Only dismisses the dialog. The button using this listener takes no other action.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
