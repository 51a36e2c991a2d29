package com.ja.sdk.upload;

/**
 * Paces the page-access uploads: after an error the next try waits RETRY_DELAY.
 */
public class UploadManager {

	private static final long RETRY_DELAY = 60 * 1000;

	private static UploadManager INSTANCE = new UploadManager();

	private long lastError;

	public static UploadManager getInstance() {
		return INSTANCE;
	}

	public synchronized void handleUploadError() {
		lastError = System.currentTimeMillis();
	}

	/**
	 * Milliseconds to wait before the next upload, 0 when it may go now.
	 */
	public synchronized long getWaitTime() {
		return Math.max(0, lastError + RETRY_DELAY - System.currentTimeMillis());
	}
}
