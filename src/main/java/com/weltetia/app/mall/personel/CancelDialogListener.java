/*
 * Handles the cancel button of the delete-image confirmation dialog by closing the dialog; the
 * image list is left unchanged.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final DeleteImageClickListener deleteClickListener;
	
	CancelDialogListener(DeleteImageClickListener deleteClickListener){
		this.deleteClickListener = deleteClickListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
