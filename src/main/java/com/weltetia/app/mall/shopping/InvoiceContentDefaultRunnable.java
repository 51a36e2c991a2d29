/*
 * Picks the default invoice content shown on ReceiptInfoEditActivity, or hides the whole content
 * row when the activity's hideInvoiceContent flag is set. It reads the InvoiceContents array from
 * the activity's invoiceContentsJson and writes both the label text and selectedContentIndex,
 * which InvoiceTypeClickListener also writes when the user picks from the dialog.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;

class InvoiceContentDefaultRunnable implements Runnable {
    final ReceiptInfoEditActivity activity;

    InvoiceContentDefaultRunnable(ReceiptInfoEditActivity receiptInfoEditActivity) {
        this.activity = receiptInfoEditActivity;
    }

    public void run() {
        if (this.activity.hideInvoiceContent) {
            // 8 is View.GONE, so the text, title and box all collapse and leave no space for the
            // row.
            this.activity.invoiceContentText.setVisibility(8);
            this.activity.invoiceContentTitle.setVisibility(8);
            this.activity.invoiceContentBox.setVisibility(8);
            return;
        }
        try {
            if (this.activity.invoiceContentsJson != null) {
                JSONArray contentArray = this.activity.invoiceContentsJson.getJSONArray("InvoiceContents");
                // Without a previous order's invoice info that contains IdInvoiceContentTypeBook,
                // the first entry is the default. For example, a null LastOrderInfo.invoiceInfo
                // selects index 0. An empty array throws JSONException here.
                if (LastOrderInfo.invoiceInfo == null || LastOrderInfo.invoiceInfo.getInvoiceInfo() == null || !LastOrderInfo.invoiceInfo.getInvoiceInfo().toString().contains("IdInvoiceContentTypeBook")) {
                    this.activity.invoiceContentText.setText(contentArray.getJSONObject(0).getString("Name"));
                    this.activity.selectedContentIndex = 0;
                    return;
                }
                for (int i = 0; i < contentArray.length(); i++) {
                    // Compares the previous order's content id with each entry's Id. If none
                    // matches, the label and index are left as they were.
                    if (contentArray.getJSONObject(i).getInt("Id") == LastOrderInfo.invoiceInfo.getInvoiceInfo().getInt("IdInvoiceContentTypeBook")) {
                        this.activity.invoiceContentText.setText(contentArray.getJSONObject(i).getString("Name"));
                        this.activity.selectedContentIndex = i;
                        return;
                    }
                }
            }
        } catch (JSONException e) {
            // Missing keys or a bad array end the method with only a debug log, and whatever label
            // was already shown stays.
            if (Log.D) {
                Log.d(this.activity.tag, e.getMessage());
            }
        }
    }
}
