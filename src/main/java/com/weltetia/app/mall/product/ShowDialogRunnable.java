/*
 * Holds a built CustomDialog and calls show on it when run, so showing can be handed to the
 * activity's post.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.utils.ui.CustomDialog;

class ShowDialogRunnable implements Runnable {
    public void run() {
        dialog.show();
    }

    final SearchFilterConfirmListener owner;
    private final CustomDialog dialog;

    ShowDialogRunnable(SearchFilterConfirmListener clickListener, CustomDialog dialog) {
        super();
        this.owner = clickListener;
        this.dialog = dialog;
    }
}
