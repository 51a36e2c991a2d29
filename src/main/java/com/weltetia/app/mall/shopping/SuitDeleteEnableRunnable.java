/*
 * Posted by SuitDeleteThread to re-enable the edit button on the UI thread once the deletion and
 * the refresh are done.
 */
package com.weltetia.app.mall.shopping;

class SuitDeleteEnableRunnable implements Runnable {
	final SuitDeleteThread thread;
	SuitDeleteEnableRunnable(final SuitDeleteThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		this.thread.parent.parent.activity.editButton.setEnabled(true);
	}
}
