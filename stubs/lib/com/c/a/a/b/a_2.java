package com.c.a.a.b;

/**
 * Stands in for an obfuscated third-party library class (not to be had) whose static c() the app
 * calls when it exits (MyApplication.exit / exitAll). Its real work can't be known; here it only
 * records that the exit hook ran.
 */
public class a_2 {

	public static boolean called;

	public static void c() {
		called = true;
	}
}
