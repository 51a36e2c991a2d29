/*
 * Handles a pick in the photo source list. It closes the activity's photo source dialog, then
 * starts camera capture or album picking according to the chosen label.
 */
package com.weltetia.app.mall.product;

import android.content.DialogInterface;

import com.weltetia.app.stmall.R;

class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
	final PriceReportActivity activity ;
	private final String[] names;

	PhotoSourceDialogListener(PriceReportActivity a, String[] n) {
	    this.activity = a ;
		this.names = n;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.photoSourceDialog.dismiss();
		// Which indexes names, so the array must follow the dialog's item order. The choice is
		// matched by label text, so a label equal to neither string does nothing.
		String name = this.names[which];
		if (name.equals(this.activity.getString(R.string.new_discuss_from_camera))) {
			this.activity.takePhotoFromCamera();
		} else if (name.equals(this.activity.getString(R.string.new_discuss_from_photos))) {
			this.activity.pickPhotoFromAlbum();
		}
	}
}
