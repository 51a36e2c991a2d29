/*
 * Dialog button listener that reports any button press to the error activity as action -1,
 * whichever button was hit.
 */
package com.weltetia.app.mall;

import android.content.DialogInterface;

class ErrorCloseDialogListener implements DialogInterface.OnClickListener {

	final ErrorActivity activity;
	
	/*package*/ ErrorCloseDialogListener(ErrorActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		activity.handleAction(-1);
	}
}
