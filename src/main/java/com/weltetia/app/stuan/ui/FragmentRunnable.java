/*
 * Wraps an action posted through ActionBarFm.postToHandler; run delegates directly to that action.
 */
package com.weltetia.app.stuan.ui;

class FragmentRunnable implements Runnable {
	final ActionBarFm fragment;
	private final Runnable task;

	FragmentRunnable(ActionBarFm fragment, Runnable action) {
		this.fragment = fragment;
		this.task = action;
	}

	public void run() {
		task.run();
	}
}
