/*
 * Responds to a tap on an image's delete icon with a confirmation dialog. Its confirm button
 * removes the image at the captured position, and its neutral button only closes the dialog.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;
import android.view.View;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class DeleteImageClickListener implements View.OnClickListener {

	final DiscussImageAdapter adapter;
	private final int position;
	
	DeleteImageClickListener(DiscussImageAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		if(Log.D){
			Log.d("temp", "position = "+position);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.discuss);
		builder.setMessage(R.string.discuss_alert_hint);
		builder.setPositiveButton(R.string.alert_comment_discuss_ok, new ConfirmDeleteImageListener(DeleteImageClickListener.this,position));
		builder.setNeutralButton(R.string.cancel, new CancelDialogListener(DeleteImageClickListener.this));
		// The dialog is not shown here: it is posted to the activity, and ShowDialogRunnable calls
		// builder.show() when the posted runnable runs.
		adapter.discuss.post(new ShowDialogRunnable(DeleteImageClickListener.this,builder));
	}
}
