/*
 * Dialog button listener that dismisses the dialog it is attached to, whichever button index is
 * passed in.
 */
package com.weltetia.app.mall.easybuy;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final PromptDialogTask promptTask;

    DismissClickListener(final PromptDialogTask promptTask) {
        this.promptTask = promptTask;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
    }
}
