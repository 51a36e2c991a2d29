/*
 * Retry prompt after a failed payment. Yes starts UnionPay again with the same pay XML through the
 * InterfaceActivity, and no finishes the activity the result was delivered to.
 */
package com.weltetia.app.mall.open;

import android.app.Activity;
import android.content.DialogInterface;

import com.weltetia.app.mall.utils.ui.CustomDialog;

@SuppressWarnings("synthetic-access")
class PayRetryDialog extends CustomDialog {
	final PayResultHandler owner;
	private final String payXml;
	private final Activity activity;

	PayRetryDialog(PayResultHandler owner, String payXml, Activity activity) {
		this.owner = owner;
		this.payXml = payXml;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			owner.activity.startUnionPay(payXml);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			activity.finish();
			break;
		}
	}

}
