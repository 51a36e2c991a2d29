/*
 * Shows the error message returned by a failed SMS code request.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class ShowCodeErrorRunnable implements Runnable {
	final SendCodeCallback parent;
	private final String message;

	ShowCodeErrorRunnable(SendCodeCallback parent,
						  String message){
		this.parent = parent;
		this.message = message;
	}
	@Override
	public void run() {
		this.parent.parent.activity.messageView.setText(message);
		this.parent.parent.activity.messageView.setVisibility(View.VISIBLE);
		
	}

}
