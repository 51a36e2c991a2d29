/*
 * Enum with a single policy constant, IMMEDIATELY.
 */
package com.ja.sdk.pageaccess;

public enum UploadPolicy {
	IMMEDIATELY
};
