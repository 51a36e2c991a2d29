/*
 * Shows an error message from code verification and makes the message view visible.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class ShowMessageRunnable implements Runnable {
	private final String message;
	final VerifyCallback callback;

	ShowMessageRunnable(VerifyCallback callback, String message){
		this.callback = callback;
		this.message = message;
	}
	@Override
	public void run() {
		this.callback.parent.activity.messageView.setText(this.message);
		this.callback.parent.activity.messageView.setVisibility(View.VISIBLE);
	}

}
