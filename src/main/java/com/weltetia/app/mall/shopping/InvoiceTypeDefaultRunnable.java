/*
 * Sets the invoice type label on ReceiptInfoEditActivity to the name of the entry whose Id is 1 in
 * the invoiceTypesInfo.InvoiceTypes array of invoiceInfoJson.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;

class InvoiceTypeDefaultRunnable implements Runnable {
    final ReceiptInfoEditActivity activity;

    InvoiceTypeDefaultRunnable(ReceiptInfoEditActivity receiptInfoEditActivity) {
        this.activity = receiptInfoEditActivity;
    }

    public void run() {
        try {
            if (this.activity.invoiceInfoJson != null) {
                JSONArray InvoiceTypes = this.activity.invoiceInfoJson.getJSONObject("invoiceTypesInfo").getJSONArray("InvoiceTypes");
                for (int i = 0; i < InvoiceTypes.length(); i++) {
                    // Only Id 1 is looked for, and the first match wins. With no match, the label
                    // keeps its previous text.
                    if (InvoiceTypes.getJSONObject(i).getInt("Id") == 1) {
                        this.activity.invoiceTypeText.setText(InvoiceTypes.getJSONObject(i).getString("Name"));
                        return;
                    }
                }
            }
        } catch (JSONException e) {
            // A missing invoiceTypesInfo object or field ends the method here and is logged only
            // when Log.D is set.
            if (Log.D) {
                Log.d(this.activity.tag, e.getMessage());
            }
        }
    }
}
