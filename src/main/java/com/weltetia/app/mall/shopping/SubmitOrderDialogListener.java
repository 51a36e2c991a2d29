/*
 * Button handler for the dialog shown when a submit response flags isIdTown; it calls handleIdTown
 * on the activity.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

class SubmitOrderDialogListener implements DialogInterface.OnClickListener {
    final SubmitOrderRunnable owner;

    SubmitOrderDialogListener(SubmitOrderRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.handleIdTown();
    }
}
