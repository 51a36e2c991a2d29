package com.lansabex.loopj.android.http;

import java.util.Date;

import org.apache.http.cookie.Cookie;

import android.content.Context;

/**
 * loopj's cookie store (kept in the app's preferences), plus the app's logged-in test.
 */
public class PersistentCookieStore extends com.loopj.android.http.PersistentCookieStore {

	public PersistentCookieStore(Context context) {
		super(context);
	}

	/**
	 * Logged in while the stored cookies hold an unexpired "pin" (the account cookie).
	 */
	public static boolean isLogin(Context context) {
		for (Cookie cookie : new PersistentCookieStore(context).getCookies()) {
			if ("pin".equals(cookie.getName()) && !cookie.isExpired(new Date())) {
				return true;
			}
		}
		return false;
	}
}
