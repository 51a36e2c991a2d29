/*
 * Re-enables the fill-order submit button three seconds after a submit: this background thread
 * sleeps, then posts a runnable that makes submitButton clickable again. An interrupt during the
 * sleep skips re-enabling.
 */
package com.weltetia.app.mall.shopping;

/**
 * 提交Button enable
 *
 */

class ButtonEnableThread extends Thread {

	final SubmitClickListener listener;

	ButtonEnableThread(SubmitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			sleep(3000);
			listener.activity.post(new Runnable() {
				public void run() {
					listener.activity.submitButton.setClickable(true);
				}
			});
		} catch (InterruptedException e) {

		}
	}

}
