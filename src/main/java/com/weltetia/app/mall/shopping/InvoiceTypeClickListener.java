/*
 * Handles a choice in the invoice content dialog. Picking the entry whose name equals the one
 * current when this listener was made just re-sets the label, while any other entry goes through
 * ReceiptInfoEditActivity.changeInvoiceContent. Both paths record the index and dismiss the
 * dialog.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

import com.weltetia.app.mall.utils.Log;

class InvoiceTypeClickListener implements DialogInterface.OnClickListener {
    final ReceiptInfoEditActivity activity;
    private final String currentName;

    InvoiceTypeClickListener(ReceiptInfoEditActivity receiptInfoEditActivity, String str) {
        this.activity = receiptInfoEditActivity;
        this.currentName = str;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (Log.D) {
            Log.d(this.activity.tag, "which:" + which);
        }
        // which indexes invoiceContentNames, so the dialog's items must be in the same order as
        // that array.
        if (this.currentName.compareTo(this.activity.invoiceContentNames[which]) == 0) {
            this.activity.invoiceContentText.setText(this.activity.invoiceContentNames[which]);
            this.activity.selectedContentIndex = which;
            dialog.dismiss();
            return;
        }
        this.activity.selectedContentIndex = which;
        ReceiptInfoEditActivity.changeInvoiceContent(this.activity, which);
        dialog.dismiss();
    }
}
