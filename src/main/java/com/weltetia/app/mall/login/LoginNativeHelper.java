package com.weltetia.app.mall.login;

/**
 * Native part of the login: the library is loaded with the class, so init() throws when it is
 * missing and MyApplication flags the failure.
 */
public class LoginNativeHelper {

	static {
		System.loadLibrary("loginhelper");
	}

	public static native void init();
}
