/*
 * Writes through the app's Log only when its flag for that level (D, E or I) is set;
 * log(Exception) uses the tag "ja.sdk" and the Throwable form, whose message is the exception's
 * toString.
 */
package com.ja.sdk.util;

import com.weltetia.app.mall.utils.Log;

/**
 * The page-access SDK's log, through the app's switchable log.
 */
public class Logger {

	public static void log(String tag, String msg) {
		if (Log.D) {
			Log.d(tag, msg);
		}
	}

	public static void log(String tag, Throwable e) {
		if (Log.E) {
			Log.e(tag, String.valueOf(e), e);
		}
	}

	public static void log(Exception e) {
		log("ja.sdk", e);
	}

	public static void info(String tag, String msg) {
		if (Log.I) {
			Log.i(tag, msg);
		}
	}
}
