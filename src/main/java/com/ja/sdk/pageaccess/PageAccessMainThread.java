/*
 * A background thread, launched with a Context, prepares PageAccessWorker, marks itself ready,
 * wakes threads waiting on the singleton's monitor, and then passes the same Context to the
 * worker's process call. launch ignores a null Context and sets started before start(), so a later
 * launch does nothing.
 */
package com.ja.sdk.pageaccess;

import android.content.Context;

import com.ja.sdk.util.Logger;
import com.ja.sdk.worker.PageAccessWorker;

public class PageAccessMainThread extends Thread {
	private static PageAccessMainThread instance = new PageAccessMainThread();
	private Context context;
	private Boolean ready = false;
	private Boolean started = false;

	private PageAccessMainThread() {
	}

	public static PageAccessMainThread getInstance() {
		return instance;
	}

	private void markStarted() {
		this.started = true;
	}

	public void launch(Context ctx) {
		if (ctx != null) {
			if (getStarted() == false) {
				this.context = ctx;
				markStarted();
				start();
			}
		}
	}

	public synchronized void setReady(Boolean ready) {
		this.ready = ready;
	}

	public boolean getStarted() {
		return started;
	}

	public synchronized boolean getReady() {
		return ready;
	}

	@Override
	public void run() {
		PageAccessWorker.getInstance().prepare(context);
		this.setReady(true);
		synchronized (instance) {
			try {
				// notifyAll() runs on this, which is instance, so the synchronized block above
				// holds the needed monitor.
				notifyAll();
			} catch (IllegalMonitorStateException e) {

				Logger.log("PageAccessMainThread", e);
			}
		}
		PageAccessWorker.getInstance().process(context);
	}
}
