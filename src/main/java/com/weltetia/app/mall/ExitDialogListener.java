/*
 * Dialog listener for the exit prompt: the positive button calls MyApplication.exit, the negative
 * button calls exitAll, and the dialog is dismissed afterward.
 */
package com.weltetia.app.mall;

import android.content.DialogInterface;

/**
 * 退出对话框监听器
 */
class ExitDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Any other button, such as neutral, makes no exit call but still reaches the dismiss
        // below.
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                MyApplication.exit();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                MyApplication.exitAll();
                break;
            default:
                break;
        }
        // Runs after every branch, so the dialog closes whichever button was pressed.
        dialog.dismiss();
    }
}
