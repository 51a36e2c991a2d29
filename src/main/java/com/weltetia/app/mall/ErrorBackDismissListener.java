/*
 * Key listener for an error dialog that dismisses the dialog when the back key arrives and leaves
 * other keys alone.
 */
package com.weltetia.app.mall;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 点击返回键，直接退出对话框
 */
/*package*/ class ErrorBackDismissListener implements DialogInterface.OnKeyListener {

	final ErrorActivity activity;
	
	/*package*/ ErrorBackDismissListener(ErrorActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
		}
		// Returning false leaves every event unconsumed, including back, so the dialog's default
		// key handling still runs after the dismiss.
		return false;
	}
}
