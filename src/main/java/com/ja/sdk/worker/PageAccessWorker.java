package com.ja.sdk.worker;

import android.content.Context;

import com.ja.sdk.pageaccess.PageAccessDataHandle;
import com.ja.sdk.store.PageAccessStore;
import com.ja.sdk.upload.UploadManager;
import com.ja.sdk.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs on PageAccessMainThread: uploads the stored page visits whenever some are waiting.
 */
public class PageAccessWorker {

	private static PageAccessWorker instance = new PageAccessWorker();

	/** The context of the store the visits go to. */
	private Context context;

	/** Visits stored and not yet uploaded. */
	private int waiting;

	public static PageAccessWorker getInstance() {
		return instance;
	}

	/**
	 * Counts the visits left from an earlier run, so that they go first.
	 */
	public synchronized void prepare(Context context) {
		this.context = context;
		waiting += PageAccessStore.getPending(context).length();
	}

	public synchronized void addVisit(Context context, JSONObject visit) {
		this.context = context;
		PageAccessStore.add(context, visit);
		waiting++;
		notifyAll();
	}

	/**
	 * Never returns: each round uploads every stored visit (to the store of the latest visit);
	 * after a failed round the next one waits for UploadManager.
	 */
	public void process(Context context) {
		while (true) {
			Context store;
			synchronized (this) {
				try {
					long wait = UploadManager.getInstance().getWaitTime();
					if (waiting == 0 || wait > 0) {
						wait(wait);
						continue;
					}
				} catch (InterruptedException e) {
					Logger.log("PageAccessWorker", e);
					return;
				}
				waiting = 0;
				store = this.context;
			}
			PageAccessDataHandle.getInstance().uploadBatches(store, PageAccessStore.getPending(store));
			int left = PageAccessStore.getPendingIds().length();
			if (left > 0) {
				UploadManager.getInstance().handleUploadError();
			}
			synchronized (this) {
				waiting += left;
			}
		}
	}
}
