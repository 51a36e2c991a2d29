/*
 * A CustomDialog whose click handler dismisses the dialog for the positive button and ignores
 * every other button.
 */
package com.weltetia.app.mall.more;

import android.content.DialogInterface;

import com.weltetia.app.mall.utils.ui.CustomDialog;

class LocationSuccessDialog extends CustomDialog {
    final LocationResultListener listener;

    LocationSuccessDialog(LocationResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
