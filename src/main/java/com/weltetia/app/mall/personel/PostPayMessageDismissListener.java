/*
 * Dialog button handler that just dismisses its dialog, whichever button was pressed; it changes
 * nothing on the confirm screen.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

class PostPayMessageDismissListener implements DialogInterface.OnClickListener {
    final MyOrderPostPayConfirm confirm;

    PostPayMessageDismissListener(MyOrderPostPayConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
