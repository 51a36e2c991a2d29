package com.weltetia.app.mall.utils;

/**
 * 日志输出，各级别由开关控制
 */
public class Log {

	public static boolean D = true;
	public static boolean V = true;
	public static boolean I = true;
	public static boolean E = true;

	public static void d(String tag, String msg) {
		// Prefixing "" turns a null message into the text "null", so the platform call never
		// receives a null message.
		android.util.Log.d(tag, "" + msg);
	}

	public static void d(String tag, String msg, Throwable tr) {
		android.util.Log.d(tag, "" + msg, tr);
	}

	public static void v(String tag, String msg) {
		android.util.Log.v(tag, "" + msg);
	}

	public static void v(String tag, String msg, Throwable tr) {
		android.util.Log.v(tag, "" + msg, tr);
	}

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, "" + msg);
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, "" + msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		android.util.Log.e(tag, "" + msg, tr);
	}
}
