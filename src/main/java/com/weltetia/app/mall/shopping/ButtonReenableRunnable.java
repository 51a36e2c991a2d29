/*
 * When run, re-enables the view that AddressSubmitClickListener disabled, so it can be pressed
 * again after a submit attempt.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class ButtonReenableRunnable implements Runnable
{
    private final View view;
    final AddressSubmitClickListener owner;

    ButtonReenableRunnable(AddressSubmitClickListener owner, View view)
	{
	    this.owner = owner;
	    this.view = view;
	}
	
	@Override
	public void run() {
		view.setEnabled(true);
	}
}
