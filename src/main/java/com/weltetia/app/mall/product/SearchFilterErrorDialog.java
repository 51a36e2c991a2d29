/*
 * Dialog whose positive button dismisses it, while other button values match no case. It keeps the
 * SearchFilterActivity passed to it as owner.
 */
package com.weltetia.app.mall.product;

import android.content.DialogInterface;

import com.weltetia.app.mall.utils.ui.CustomDialog;

 class SearchFilterErrorDialog extends CustomDialog {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
            }
        }

        final SearchFilterActivity owner;

        SearchFilterErrorDialog(SearchFilterActivity activity) {
            super();
            this.owner = activity;
        }
    }
