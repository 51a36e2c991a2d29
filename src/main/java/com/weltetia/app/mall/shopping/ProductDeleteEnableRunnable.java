/*
 * Posted to the UI thread by ProductDeleteThread when deletion finishes; it re-enables the edit
 * button that was disabled when the delete dialog opened.
 */
package com.weltetia.app.mall.shopping;

class ProductDeleteEnableRunnable implements Runnable {
	final ProductDeleteThread thread;

	ProductDeleteEnableRunnable(final ProductDeleteThread productDeleteThread) {
		this.thread = productDeleteThread;
	}

	@Override
	public void run() {
		this.thread.parent.parent.adapter.parent.activity.editButton.setEnabled(true);
	}
}
