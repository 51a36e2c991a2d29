/*
 * Dialog button listener that reports any button press to the error activity as action 0,
 * whichever button was hit.
 */
package com.weltetia.app.mall;

import android.content.DialogInterface;

class ErrorRetryDialogListener implements DialogInterface.OnClickListener {

	final ErrorActivity activity;
	
	/*package*/ ErrorRetryDialogListener(ErrorActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		activity.handleAction(0);
	}
}
