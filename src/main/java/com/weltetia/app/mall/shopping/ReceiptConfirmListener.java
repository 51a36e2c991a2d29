/*
 * Confirm handler for the receipt screen: it saves the invoice info, sets result code 4 and closes
 * the activity.
 */
package com.weltetia.app.mall.shopping;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class ReceiptConfirmListener implements android.view.View.OnClickListener {
	final ReceiptInfoEditActivity activity;

	ReceiptConfirmListener(ReceiptInfoEditActivity owner) {
		activity = owner;
	}

	public void onClick(View view) {
		if (activity.companySelected) {
			activity.companyName = activity.companyNameEdit.getText()
					.toString();
			// With the company option selected, a null, empty or all-space name shows a short
			// toast and returns without saving or closing.
			if (TextUtils.isEmpty(activity.companyName)
					|| 0 >= activity.companyName.trim()
							.length()) {
				Toast.makeText(activity, "请输入单位名称", 0).show();
				return;
			}
		}
		activity.saveInvoiceInfo();
		activity.setResult(4);
		activity.finish();
	}
}
