/*
 * Dialog click listener whose onClick body is empty, so a click triggers no action of its own.
 */
package com.weltetia.app.mall.login;

import android.content.DialogInterface;

/**
 * A simple click listener that does nothing.
 */
class OwnerNoOpClickListener implements DialogInterface.OnClickListener {

    final HistoryAdapter owner;

    OwnerNoOpClickListener(HistoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
