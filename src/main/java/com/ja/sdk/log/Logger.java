package com.ja.sdk.log;

import com.weltetia.app.mall.utils.Log;

/**
 * The log uploaders' log, through the app's switchable log.
 */
public class Logger {

	public static void debug(String tag, String msg) {
		if (Log.D) {
			Log.d(tag, msg);
		}
	}

	public static void error(String tag, Exception e) {
		if (Log.E) {
			Log.e(tag, String.valueOf(e), e);
		}
	}

	public static void error(Exception e) {
		error("ja.log", e);
	}
}
