package com.ja.sdk.config;

/**
 * Settings of the page-access upload.
 */
public class SdkConfig {

	/** Page-access records are sent gzip-compressed. */
	public static boolean gzipEnabled = true;
}
