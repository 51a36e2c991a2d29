/*
 * Singleton holding upload state; of these fields, only the static uploadSucceeded flag has a
 * setter.
 */
package com.ja.sdk.pageaccess;

public class UploadStatus {
	private static UploadStatus instance = new UploadStatus();

	private boolean enabled = false;
	private static boolean uploadSucceeded;

	private UploadStatus() {
	}

	public static void setUploadSucceeded(Boolean b) {
		uploadSucceeded = b;
	}
}
