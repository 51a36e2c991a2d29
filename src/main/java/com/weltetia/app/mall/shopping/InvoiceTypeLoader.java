/*
 * Runnable that fills the receipt screen's invoice-content field from the activity's invoiceData
 * JSON. It either hides the whole content row or picks the entry to show. It prefers the content
 * type from the last order held in LastOrderInfo and otherwise uses the first entry.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;

class InvoiceTypeLoader implements Runnable {
	final ReceiptInfoEditActivity activity;

	InvoiceTypeLoader(ReceiptInfoEditActivity owner) {
		activity = owner;
	}

	public void run() {
		// When hidden, the text, the non-book view and the label are all set to GONE and no JSON
		// is read.
		if (activity.hideInvoiceContent) {
			activity.invoiceContentText.setVisibility(View.GONE);
			activity.nonBookTypeView.setVisibility(View.GONE);
			activity.invoiceContentLabel.setVisibility(View.GONE);
		} else {
			try {
				if (activity.invoiceData != null) {
					JSONArray array = activity.invoiceData.getJSONArray("InvoiceContents");
					// Falls back to entry 0 when there is no last-order invoice object or it has
					// no IdInvoiceContentsType key; an empty array makes getJSONObject(0) throw,
					// and that is only logged.
					if (LastOrderInfo.invoiceInfo == null || LastOrderInfo.invoiceInfo.getInvoiceInfo() == null
							|| !LastOrderInfo.invoiceInfo.getInvoiceInfo().toString().contains("IdInvoiceContentsType")) {
						activity.invoiceContentText.setText(array.getJSONObject(0).getString("Name"));
						activity.invoiceContentIndex = 0;
					} else {
						// preselect the content type of the last order
						for(int i = 0; i < array.length(); i++){
							// If no entry's Id matches, the text and index keep their earlier
							// values.
							if(array.getJSONObject(i).getInt("Id") == LastOrderInfo.invoiceInfo.getInvoiceInfo().getInt("IdInvoiceContentsType")){
								activity.invoiceContentText.setText(array.getJSONObject(i).getString("Name"));
								activity.invoiceContentIndex = i;
								break;
							}
						}
					}
				}
			} catch (JSONException e) {
				if (Log.D) {
					Log.d(activity.TAG, e.getMessage());
				}
			}
		}
	}
}
