/*
 * Handles the reply to a discussion submit from MakeNewDiscuss. onEnd reads the JSON: a true
 * "flag" re-enables the submit button, calls noShowAgain and posts a success dialog that leads to
 * the comment list; otherwise a "saveComment" text is posted in a failure dialog. The posted
 * runnables store either dialog in resultDialog, where the dialogs' OK listeners find it. onError
 * posts a toast that also re-enables the button.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class DiscussHttpListener implements HttpGroup.OnAllListener {

	final MakeNewDiscuss discuss;
	
	DiscussHttpListener(MakeNewDiscuss discuss){
		this.discuss = discuss;
	}
	
	@Override
	public void onEnd(final HttpGroup.HttpResponse hResponese) {
		JSONObjectProxy fObject = hResponese.getJSONObject();
		Boolean sFlag = fObject.getBooleanOrNull("flag");
		String errorMessage = fObject.getStringOrNull("saveComment");
		// A null or false flag with no saveComment text shows nothing and leaves the submit button
		// unchanged.
		if(sFlag != null && sFlag){  
			discuss.submitButton.setClickable(true);
			discuss.noShowAgain();
			AlertDialog.Builder b = new AlertDialog.Builder(discuss);
			b.setTitle(R.string.send_success);
			b.setMessage(R.string.message_discuss_send_success);
			b.setPositiveButton(R.string.alert_comment_discuss_ok, new OpenCommentListListener(DiscussHttpListener.this));
			discuss.post(new StoreSuccessDialogRunnable(DiscussHttpListener.this,b));
		} else if(errorMessage != null){
			discuss.submitButton.setClickable(true);
			AlertDialog.Builder builder = new AlertDialog.Builder(discuss);
			builder.setTitle(R.string.send_failed);
			builder.setMessage(errorMessage);
			builder.setPositiveButton(R.string.alert_comment_discuss_ok, new DismissDialogListener(DiscussHttpListener.this));
			discuss.post(new StoreFailureDialogRunnable(DiscussHttpListener.this,builder));
		}
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		if(Log.D){			
			Log.d("MakeNewDiscuss", "error -->> " + error.toString());
		}
		discuss.post(new ShowSendErrorToastRunnable(this));
	}

	@Override
	public void onProgress(int max, int current) {
		
	}

	@Override
	public void onStart() {
		discuss.post(new EmptyRunnable(this));
	}

}
