/*
 * Key listener for the auto-login error dialog that blocks all key input.
 */
package com.weltetia.app.mall.login;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyBlockListener implements DialogInterface.OnKeyListener {

    final LoginErrorDialogRunnable owner;

    DialogKeyBlockListener(LoginErrorDialogRunnable owner) {
        this.owner = owner;
    }

    /**
     * Returning true reports every key, the back key included, as handled, so keys never cancel
     * the dialog.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
