/*
 * Shows the failure dialog and keeps it in resultDialog, which DismissDialogListener later
 * dismisses when its OK button is tapped.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;

class StoreFailureDialogRunnable implements Runnable {

	final DiscussHttpListener listener;
	private final AlertDialog.Builder builder;
	
	StoreFailureDialogRunnable(DiscussHttpListener listener, AlertDialog.Builder builder){
		this.listener = listener;
		this.builder = builder;
	}
	
	@Override
	public void run() {
		listener.discuss.resultDialog = builder.show();
	}

}
