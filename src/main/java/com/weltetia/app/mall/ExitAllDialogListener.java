/*
 * Dialog button listener that calls MyApplication.exitAll for whichever button is pressed.
 */
package com.weltetia.app.mall;

import android.content.DialogInterface;

class ExitAllDialogListener implements DialogInterface.OnClickListener{

	final MainActivity activity;
	
	/*package*/ ExitAllDialogListener(MainActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		MyApplication.exitAll();
	}
}
