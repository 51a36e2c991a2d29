/*
 * Dialog shown by SearchFilterConfirmListener when there are no filters to confirm. Its positive
 * button dismisses it, and any other button value matches no case, so nothing happens for it.
 */
package com.weltetia.app.mall.product;

import android.content.DialogInterface;

import com.weltetia.app.mall.utils.ui.CustomDialog;

 class BusyPromptDialog extends CustomDialog {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
            }
        }

        final SearchFilterConfirmListener owner;

        BusyPromptDialog(SearchFilterConfirmListener clickListener) {
            super();
            this.owner = clickListener;
        }
    }
