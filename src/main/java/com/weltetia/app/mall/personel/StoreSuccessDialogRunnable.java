/*
 * Shows the success dialog and keeps it in resultDialog, so OpenCommentListListener can dismiss it
 * before opening the comment list.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;

class StoreSuccessDialogRunnable implements Runnable {

	final DiscussHttpListener listener;
	private final AlertDialog.Builder b;
	
	StoreSuccessDialogRunnable(DiscussHttpListener listener, AlertDialog.Builder b){
		this.listener = listener;
		this.b = b;
	}
	
	@Override
	public void run() {
		listener.discuss.resultDialog = b.show();
	}

}
