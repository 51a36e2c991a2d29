/*
 * Runnable that logs the failure text when debug logging is on, adds an OK button that only closes
 * the dialog, and shows the dialog that QuickRegisterCallback built.
 */
package com.weltetia.app.mall.register;

import android.app.AlertDialog;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

/**
 * Shows the register-failed dialog built by QuickRegisterCallback.
 */
class FailureRunnable implements Runnable {

	final QuickRegisterCallback callback;
	private final String result;
	private final AlertDialog.Builder builder;

	FailureRunnable(QuickRegisterCallback callback, String result, AlertDialog.Builder builder) {
		this.callback = callback;
		this.result = result;
		this.builder = builder;
	}

	@Override
	public void run() {
		if (Log.D) {
			Log.d("debug2", "show register failed -->> " + result);
		}
		builder.setPositiveButton(R.string.ok, null);
		// The shown dialog is stored in the activity's dialog field, replacing whatever was kept
		// there.
		callback.activity.dialog = builder.show();
	}
}
