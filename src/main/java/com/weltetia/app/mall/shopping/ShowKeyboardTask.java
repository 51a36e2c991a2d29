/*
 * Runs from EditProductCountDialog's handler and asks the input method to show the keyboard for
 * the quantity field. It does nothing while the field is still null, that is, before the dialog's
 * onCreate.
 */
package com.weltetia.app.mall.shopping;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * runs on the UI thread
 */
class ShowKeyboardTask implements Runnable {
    final EditProductCountDialog dialog;

    ShowKeyboardTask(EditProductCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.countEdit != null) {
            InputMethodManager imm = (InputMethodManager) dialog.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(dialog.countEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
