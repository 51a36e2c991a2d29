package com.ja.sdk.monitor;

import com.ja.logupload.ExceptionLogSender;

/**
 * Watches the exception uploads.
 */
public class FailureTracker {

	private static FailureTracker INSTANCE = new FailureTracker();

	public static FailureTracker getInstance() {
		return INSTANCE;
	}

	/**
	 * A failed batch keeps its rows: the sender deletes none until the next upload enables it.
	 */
	public void recordFailure() {
		ExceptionLogSender.setEnabled(false);
	}
}
