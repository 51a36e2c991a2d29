/*
 * Closes the failure dialog kept in the discussion's resultDialog when its OK button is tapped.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final DiscussHttpListener listener;
	
	DismissDialogListener(DiscussHttpListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.discuss.resultDialog.dismiss();
	}

}
