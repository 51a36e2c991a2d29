/*
 * Shows the delete-image confirmation dialog from its prepared builder when run. The shown dialog
 * is not stored, so its own buttons must close it.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;

class ShowDialogRunnable implements Runnable {

	final DeleteImageClickListener deleteClickListener;
	private final AlertDialog.Builder builder;
	
	ShowDialogRunnable(DeleteImageClickListener deleteClickListener, AlertDialog.Builder builder){
		this.deleteClickListener = deleteClickListener;
		this.builder = builder;
	}
	@Override
	public void run() {
		builder.show();
	}

}
