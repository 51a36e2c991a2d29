/*
 * OK button of the submit-success dialog: dismisses the dialog kept in resultDialog, then opens
 * MyCommentDiscussActivity inside the activity's frame.
 */
package com.weltetia.app.mall.personel;

import android.content.DialogInterface;
import android.content.Intent;

class OpenCommentListListener implements DialogInterface.OnClickListener {

	final DiscussHttpListener listener;
	
	OpenCommentListListener(DiscussHttpListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.discuss.resultDialog.dismiss();
		Intent intent = new Intent(listener.discuss, MyCommentDiscussActivity.class);
		listener.discuss.startActivityInFrame(intent);
	}

}
