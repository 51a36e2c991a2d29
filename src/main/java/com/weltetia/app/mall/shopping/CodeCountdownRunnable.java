/*
 * Runs the one-second countdown for the SMS code button by reposting itself on the activity's
 * handler. Each tick shows the current activity.countdown value on the drawable and then
 * decrements it. SendCodeCallback sets the value to 120 first, so the ticks show 120 down to 0.
 * The next tick sees -1 and resets the controls.
 */
package com.weltetia.app.mall.shopping;

import android.graphics.Color;

import com.weltetia.app.mall.utils.ui.CountdownDrawable;

class CodeCountdownRunnable implements Runnable {
	final SendCodeCallback parent;
	private final CountdownDrawable countdownDrawable;

	CodeCountdownRunnable(SendCodeCallback parent,
						  CountdownDrawable countdownDrawable){
		this.parent = parent;
		this.countdownDrawable = countdownDrawable;
	}
	@Override
	public void run() {
		// Zero is still a display tick; only a negative value ends the countdown.
		if(this.parent.parent.activity.countdown >= 0) {
			countdownDrawable.setText("获取短信密码(" + this.parent.parent.activity.countdown + ")");
			countdownDrawable.invalidateSelf();
			// The button is enabled only on the first tick after a send. That tick disables it and
			// the phone field, greys the drawable and fixes the text labels at 120.
			if(this.parent.parent.activity.sendCodeButton.isEnabled()) {
				this.parent.parent.activity.sendCodeButton.setEnabled(false);
				countdownDrawable.setTextColor(Color.GRAY);
				this.parent.parent.activity.sendCodeText.setText("获取短信密码(120)");
				this.parent.parent.activity.sendCodeButton.setText("获取短信密码(120)");
				this.parent.parent.activity.phoneInput.setEnabled(false);
			}
			this.parent.parent.activity.countdown--;
			// Scheduling the next tick only in this branch is what stops the loop once the value
			// goes below zero.
			this.parent.parent.activity.handler.postDelayed(this, 1000);
		} else {
			countdownDrawable.setText("获取短信密码");
			countdownDrawable.invalidateSelf();
			this.parent.parent.activity.messageView.setText("短信密码超时,请您重新获取。");
			// After a successful verification the button and phone field stay disabled even though
			// the timeout text is shown.
			if(!this.parent.parent.activity.verified) {
				this.parent.parent.activity.sendCodeButton.setEnabled(true);
				countdownDrawable.setTextColor(Color.BLACK);
				this.parent.parent.activity.sendCodeText.setText("获取短信密码");
				this.parent.parent.activity.sendCodeButton.setText("获取短信密码");
				this.parent.parent.activity.phoneInput.setEnabled(true);
			}
		}
		
	}

}
