/*
 * Receives the result of an SMS code request and moves the UI work onto the activity's handler.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.register.RegisterRequest;
import com.weltetia.app.mall.utils.ui.CountdownDrawable;

class SendCodeCallback implements RegisterRequest.RegisterListener {
	final SendCodeClickListener parent;
	private final CountdownDrawable countdownDrawable;

	SendCodeCallback(SendCodeClickListener parent,
					 CountdownDrawable countdownDrawable){
		this.parent = parent;
		this.countdownDrawable = countdownDrawable;
	}
	@Override
	public void onSuccess(String message) {
		// The value is set before either post, so the first countdown tick reads 120.
		this.parent.activity.countdown = 120;
		this.parent.activity.handler.post(new SendCodeSuccessRunnable(this));
		// The first tick runs one second after the success message is posted.
		this.parent.activity.handler.postDelayed(new CodeCountdownRunnable(this, countdownDrawable), 1000);
	}

	@Override
	public void onError(String message) {
		// The server message is shown as it is, and the countdown does not start.
		this.parent.activity.handler.post(new ShowCodeErrorRunnable(this, message));
	}

}
