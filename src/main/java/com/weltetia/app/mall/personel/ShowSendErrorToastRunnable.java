/*
 * Runs after a failed submit request. It shows a long error toast and makes the submit button
 * clickable again so the user can retry.
 */
package com.weltetia.app.mall.personel;

import android.widget.Toast;

import com.weltetia.app.stmall.R;

class ShowSendErrorToastRunnable implements Runnable {

	final DiscussHttpListener listener;
	
	ShowSendErrorToastRunnable(DiscussHttpListener listener){
		this.listener = listener;
	}
	
	@Override
	public void run() {
		Toast.makeText(listener.discuss, R.string.discuss_error_alert, Toast.LENGTH_LONG).show();
		listener.discuss.submitButton.setClickable(true);
	}

}
